package com.welrora.sdk.internal

val NetworkResponse.contentString: String
    get() = contentBytes.toString(charset = Charsets.UTF_8)

val NetworkResponse.contentBytes: ByteArray
    get() = body.content

/**
 * Any 2xx status, e.g. 204 counts but 304 does not.
 */
val NetworkResponse.isSuccessful: Boolean
    get() = statusCode in 200..299

val NetworkResponse.isServerError: Boolean
    get() = statusCode in 500..599

val NetworkResponse.traceId: String
    get() = "n/a"
