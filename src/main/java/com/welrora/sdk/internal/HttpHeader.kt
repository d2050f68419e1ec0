package com.welrora.sdk.internal

/**
 * Single request headers, as a name to value pair.
 */
internal object HttpHeader {
    fun bearerAuthorization(token: String): Pair<String, String> = "Authorization" to "Bearer $token"
}
