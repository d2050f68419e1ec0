package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusOutput

/**
 * Polls a signature's status until it reaches one of [Request.statuses].
 */
internal interface Cache {
    suspend fun poll(request: Request): Result<SignatureStatusOutput>

    data class Request(val signatureId: String, val statuses: Set<SignatureStatus>)
}
