/*
 * Wraps another ProductRequestService and reports each request to a RequestListener without
 * changing the returned Result. Both submit overloads follow the same order: first
 * onRequestStarted with the alias, then the delegated call, then exactly one outcome callback. The
 * outcome is a success or a failed response when a response arrives, or a failure carrying the
 * exception message when none does.
 */
package com.welrora.sdk.internal

/**
 * Decorator that adds analytics to [ProductRequestService]
 */
internal class AnalyticsNetworkService(
    private val networkService: ProductRequestService,
    private val networkAnalytics: RequestListener,
) : ProductRequestService {

    override suspend fun submit(request: NetworkRequests.Default): Result<NetworkResponse> {
        networkAnalytics.onRequestStarted(request.alias)
        return networkService.submit(request).also { result ->
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked; a delivered response
                // may still be unsuccessful and is sorted out in logResponse.
                logResponse(request, result.getOrThrow())
            }
            // exceptionOrNull is non-null only for a failed Result, so this and the branch above
            // never both run.
            result.exceptionOrNull()?.let { logFailure(request, it) }
        }
    }

    override suspend fun submit(request: NetworkRequests.Multipart): Result<NetworkResponse> {
        networkAnalytics.onRequestStarted(request.alias)
        return networkService.submit(request).also { result ->
            if (result.isSuccess) {
                logResponse(request, result.getOrThrow())
            }
            result.exceptionOrNull()?.let { logFailure(request, it) }
        }
    }

    private fun logResponse(request: NetworkRequests, response: NetworkResponse) {
        if (response.isSuccessful) {
            networkAnalytics.onRequestSucceeded(
                request.alias,
                response.statusCode,
                response.traceId,
            )
        } else {
            networkAnalytics.didFailRequest(
                request.alias,
                response.statusCode,
                response.traceId,
            )
        }
    }

    private fun logFailure(request: NetworkRequests, throwable: Throwable) {
        // With no response there is no status code or trace id, so both are passed as null; the
        // message itself may also be null.
        networkAnalytics.didFailRequest(request.alias, null, null, throwable.message)
    }
}
