/*
 * Posts an access code to the onboarding validation endpoint and maps the outcome to a result.
 * Transport failures are converted with toWorkerError. A successful response is parsed into a
 * signature response and wrapped as a valid sign token. 404 and 409 mean a rejected code, and
 * server errors become a connection error. Any other status becomes an error message naming that
 * status.
 */
package com.welrora.sdk.internal

import org.json.JSONException

internal class NetworkValidateAccessCodeWorker(
    private val networkService: ProductRequestService,
) : AccessCodeValidator {

    override suspend fun validateAccessCode(
        input: AccessCodeValidator.ValidateAccessCodeInput
    ): Result<AccessCodeValidator.ValidateAccessCodeResult> {
        val request = NetworkRequests.Default(
            alias = "validate_access_code",
            path = "/v1/onboarding/validate",
            headers = jsonHeaders().apply {
                // The access code travels twice: as the apikey header and inside the JSON body.
                put("apikey", input.accessCode)
            },
            method = NetworkRequests.HttpMethod.POST,
            body = RequestBody(
                toValidationJson(
                    ValidateAccessCodeRequest(input.accessCode),
                ).toString().toByteArray(),
            ),
        )

        // Returning early here means the status branches below only ever see a response that
        // arrived.
        val response = networkService.submit(request).getOrElse {
            return Result.failure(it.toWorkerError())
        }

        return when {
            response.isSuccessful -> {
                try {
                    val signatureResponse = parseSignatureResponse(
                        response.contentString,
                    )
                    Result.success(
                        AccessCodeValidator.ValidateAccessCodeResult.Valid(
                            toSignToken(signatureResponse),
                        ),
                    )
                } catch (_: JSONException) {
                    // Only JSONException is caught, so a malformed body in a successful response
                    // yields a decode error instead of propagating.
                    Result.failure(
                        QesError2.WorkerError.QesErrorMessage("NetworkQesValidateAccessCodeWorker.cannotDecodeResponse"),
                    )
                }
            }
            // 404 and 409 are reported as a rejected access code, not as an error
            response.statusCode == 404 || response.statusCode == 409 -> {
                Result.success(AccessCodeValidator.ValidateAccessCodeResult.Rejected)
            }
            response.isServerError -> {
                Result.failure(QesError2.WorkerError.ConnectionError)
            }
            else -> {
                // For example, a 401 yields the message suffix .401.
                Result.failure(QesError2.WorkerError.QesErrorMessage("NetworkQesValidateAccessCodeWorker.${response.statusCode}"))
            }
        }
    }
}
