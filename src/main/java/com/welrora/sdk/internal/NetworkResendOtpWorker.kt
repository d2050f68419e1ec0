/*
 * Asks the server to resend the one-time code for input.contextId with a POST that sets no body
 * here, and reports the outcome as a SignatureResult.
 */
package com.welrora.sdk.internal

internal class NetworkResendOtpWorker(
    private val networkService: ProductRequestService,
) : SignatureService {

    override suspend fun submit(input: SignatureService.SignatureInput): Result<SignatureService.SignatureResult> {
        // A transport failure returns at once, mapped by toWorkerError.
        val response = networkService.submit(
            NetworkRequests.Default(
                alias = "resend_otp",
                path = "/v1/onboarding/signatures/${input.contextId}/resendOtp",
                headers = jsonHeaders(),
                method = NetworkRequests.HttpMethod.POST,
            )
        ).getOrElse { return Result.failure(it.toWorkerError()) }
        return when {
            response.isSuccessful -> Result.success(SignatureService.SignatureResult.Success)
            // 429 and 409 are expected answers and return successful Results carrying Failed and
            // Rejected. Any other unsuccessful status becomes a failure.
            response.statusCode == 429 -> Result.success(SignatureService.SignatureResult.Failed)
            response.statusCode == 409 -> Result.success(SignatureService.SignatureResult.Rejected)
            else -> Result.failure(response.toWorkerFailure("NetworkQesResendOtpWorker"))
        }
    }
}
