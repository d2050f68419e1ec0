package com.welrora.sdk.internal

import android.graphics.Bitmap

/**
 * Uploads the selfie taken for a signature.
 */
internal interface Coordinator {
    suspend fun upload(request: Request): kotlin.Result<Result>

    data class Request(val signatureId: String, val image: Bitmap)

    sealed interface Result {
        object Success : Result
        object Rejected : Result
    }
}
