/*
 * Body as bytes or UTF-8 text, status-range checks, and a constant trace id.
 */
package com.welrora.sdk.internal

internal val NetworkResponse.contentString: String
    get() = contentBytes.toString(charset = Charsets.UTF_8)

internal val NetworkResponse.contentBytes: ByteArray
    get() = body.content

/**
 * The range is inclusive: 204 counts as success and 300 does not.
 */
internal val NetworkResponse.isSuccessful: Boolean
    get() = statusCode in 200..299

internal val NetworkResponse.isServerError: Boolean
    get() = statusCode in 500..599

internal val NetworkResponse.traceId: String
    get() = "n/a"
