/*
 * Builds the Authorization header name and value pair as "Bearer " followed by the token.
 */
package com.welrora.sdk.internal

internal fun bearerAuthorization(token: String) = token.auth2BearerHeader()

private fun String.auth2BearerHeader() =
    "Authorization" to "Bearer $this"
