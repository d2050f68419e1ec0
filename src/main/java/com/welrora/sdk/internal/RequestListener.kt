/*
 * Callbacks for a named request's start, success and failure; the failure details default to null,
 * so callers may omit any they lack.
 */
package com.welrora.sdk.internal

internal interface RequestListener {
    fun onRequestStarted(requestName: String)

    fun onRequestSucceeded(requestName: String, statusCode: Int?, traceId: String?)

    fun didFailRequest(
        requestName: String,
        statusCode: Int? = null,
        traceId: String? = null,
        errorMessage: String? = null
    )
}
