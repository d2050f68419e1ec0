/*
 * Wraps another request service and adds a bearer authorization header to every default and
 * multipart request before forwarding it.
 */
package com.welrora.sdk.internal

internal class AuthenticatedNetworkService(
    private val networkService: ProductRequestService,
    private val authTokenProvider: () -> String
) : ProductRequestService {

    /**
     * The token provider runs only once, on the first submit, and every later request reuses that
     * value.
     */
    private val authToken: String by lazy {
        authTokenProvider()
    }

    override suspend fun submit(request: NetworkRequests.Default): Result<NetworkResponse> =
        networkService.submit(
            request.copy(headers = request.headers + HttpHeader.bearerAuthorization(authToken))
        )

    override suspend fun submit(request: NetworkRequests.Multipart): Result<NetworkResponse> =
        networkService.submit(
            request.copy(headers = request.headers + HttpHeader.bearerAuthorization(authToken))
        )
}
