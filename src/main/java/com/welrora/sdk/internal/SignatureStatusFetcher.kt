/*
 * Fetches one signature's status with a GET request and returns the outcome as a Result rather
 * than throwing. A transport failure is mapped through toWorkerError. A server error response
 * becomes ConnectionError. Any other unsuccessful response becomes a QesErrorMessage keyed by its
 * status code. A successful body is parsed into SignatureStatusOutput.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusInput
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusOutput
import org.json.JSONException

internal class SignatureStatusFetcher(private val networkService: ProductRequestService) :
    SignatureStatusService {
    override suspend fun requestStatus(
        input: SignatureStatusInput
    ): Result<SignatureStatusOutput> {
        // signatureId is inserted unchanged, so id abc gives /v1/onboarding/status/signature/abc.
        val path = "/v1/onboarding/status/signature/${input.signatureId}"
        val request =
            NetworkRequests.Default(
                alias = "get_signature_status",
                path = path,
                headers = jsonHeaders(),
                method = NetworkRequests.HttpMethod.GET
            )
        // fold turns both outcomes of submit into a new Result, so a failed submit is returned as
        // a failure value and not rethrown.
        return networkService.submit(request).fold(
            onSuccess = { response ->
                when {
                    response.isSuccessful -> {
                        // Malformed JSON or an unknown status becomes a QES error message, not a
                        // thrown exception.
                        try {
                            val status =
                                parseKeyStatus(response.contentString).status
                            Result.success(SignatureStatusOutput(status))
                        } catch (e: JSONException) {
                            val errorMessage = "cannotDecodeResponse"
                            Result.failure(
                                QesError2.WorkerError.QesErrorMessage("NetworkQesGetSignatureStatusWorker.$errorMessage")
                            )
                        }
                    }
                    // This is checked after isSuccessful, so a response flagged as successful
                    // never reaches this branch.
                    response.isServerError -> {
                        Result.failure(QesError2.WorkerError.ConnectionError)
                    }
                    else -> {
                        // The status code becomes part of the key, so a 404 gives
                        // NetworkQesGetSignatureStatusWorker.404.
                        Result.failure(
                            QesError2.WorkerError.QesErrorMessage("NetworkQesGetSignatureStatusWorker.${response.statusCode}"),
                        )
                    }
                }
            },
            onFailure = { throwable ->
                Result.failure(throwable.toWorkerError())
            }
        )
    }
}
