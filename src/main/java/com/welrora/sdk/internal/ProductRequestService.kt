package com.welrora.sdk.internal

/**
 * Submits a product request and returns the response.
 */
internal interface ProductRequestService {
    /**
     * The overload is picked at compile time from the static request type.
     */
    suspend fun submit(request: Request.DefaultRequest): Result<NetworkResponse>
    suspend fun submit(request: Request.MultipartRequest): Result<NetworkResponse>
}
