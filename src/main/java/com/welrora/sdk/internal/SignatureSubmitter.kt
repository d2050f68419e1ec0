package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate

interface SignatureSubmitter {

    /**
     * A thrown or failed call arrives as a Result failure, which is separate from the
     * SubmitResult.Failed outcome.
     */
    suspend fun submit(input: Input): Result<SubmitResult>

    data class Input(
        val signatureId: String,
        val location: Coordinate,
        val mobilePhoneNumber: String
    )

    sealed interface SubmitResult {
        object Pending : SubmitResult
        object Failed : SubmitResult
        object Approved : SubmitResult
        object Rejected2 : SubmitResult
    }
}
