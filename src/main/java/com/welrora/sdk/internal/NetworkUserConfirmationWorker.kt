/*
 * POSTs the one-time code, wrapped in QesUserConfirmationRequest and serialised by
 * OtpJsonConverter, and maps the response status to a VerifyResult.
 */
package com.welrora.sdk.internal

/**
 * Sends the SMS code. A wrong code is Expired (the user may try again); the last allowed wrong
 * code is Rejected2.
 */
internal class NetworkUserConfirmationWorker(
    private val networkService: ProductRequestService,
) : OtpVerifier {

    override suspend fun verify(input: OtpVerifier.VerifyInput): Result<OtpVerifier.VerifyResult> {
        // A transport failure returns at once, mapped by toWorkerError.
        val response = networkService.submit(
            NetworkRequests.Default(
                alias = "confirm_signature",
                path = "/v1/onboarding/signatures/${input.signatureId}/confirm",
                headers = jsonHeaders(),
                method = NetworkRequests.HttpMethod.POST,
                body = RequestBody(OtpJsonConverter.toJson(QesUserConfirmationRequest(input.otp)).toString().toByteArray()),
            )
        ).getOrElse { return Result.failure(it.toWorkerError()) }
        // Success is checked first. 422 gives Expired and 429 gives Rejected2, both as successful
        // Results, so the caller decides what follows. Every other status becomes a failure.
        return when {
            response.isSuccessful -> Result.success(OtpVerifier.VerifyResult.Verified)
            response.statusCode == 422 -> Result.success(OtpVerifier.VerifyResult.Expired)
            response.statusCode == 429 -> Result.success(OtpVerifier.VerifyResult.Rejected2)
            else -> Result.failure(response.toWorkerFailure("NetworkQesUserConfirmationWorker"))
        }
    }
}
