package com.welrora.sdk.internal

/**
 * Holds the status code, header map and body of one response.
 */
internal data class NetworkResponse(
    val statusCode: Int,
    val headers: Map<String, String>,
    val body: RequestBody,
)
