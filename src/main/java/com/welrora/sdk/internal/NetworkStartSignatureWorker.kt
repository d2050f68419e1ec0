/*
 * Starts the signature signatureId by POSTing the request, serialised with toJson and encoded as
 * UTF-8 bytes, and returns Unit on success.
 */
package com.welrora.sdk.internal

internal class NetworkStartSignatureWorker(
    private val networkService: ProductRequestService,
) : InputHandler {

    override suspend fun start(signatureId: String, request: StartSignatureRequest): Result<Unit> {
        // A transport failure returns at once, mapped by toWorkerError.
        val response = networkService.submit(
            NetworkRequests.Default(
                alias = "start_signature",
                path = "/v1/onboarding/signatures/$signatureId/start",
                headers = jsonHeaders(),
                method = NetworkRequests.HttpMethod.POST,
                body = RequestBody(request.toJson().toString().toByteArray()),
            )
        ).getOrElse { return Result.failure(it.toWorkerError()) }
        // Every unsuccessful status becomes a failure tagged with the worker name. No status is
        // singled out.
        return if (response.isSuccessful) Result.success(Unit)
        else Result.failure(response.toWorkerFailure("NetworkQesStartSignatureWorker"))
    }
}
