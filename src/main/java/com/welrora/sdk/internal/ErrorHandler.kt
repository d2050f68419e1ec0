package com.welrora.sdk.internal

/**
 * Handles an error a screen or flow reports, e.g. by showing its popup.
 *
 * @param E The error type this handler manages.
 */
internal interface ErrorHandler<E : Throwable> {

    /**
     * @param source identifies where the error happened.
     */
    fun handle(error: E, source: String)

    /**
     * @param onRetry retries the failed operation when the user asks to.
     */
    fun handle(error: E, source: String, onRetry: () -> Unit)
}
