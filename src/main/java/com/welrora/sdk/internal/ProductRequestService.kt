package com.welrora.sdk.internal

/**
 * Submits a product request and returns the response.
 */
internal interface ProductRequestService {
    /**
     * The overload is picked at compile time from the static request type.
     */
    suspend fun submit(request: NetworkRequests.Default): Result<NetworkResponse>
    suspend fun submit(request: NetworkRequests.Multipart): Result<NetworkResponse>
}
