package com.welrora.sdk.internal

/**
 * Handles an error raised during the [source] step of a flow, e.g. by showing its popup.
 *
 * @param E The error type this handler manages.
 */
internal interface ErrorHandler<E : Throwable> {

    /**
     * For errors that can't be retried.
     */
    fun handle(error: E, source: String)

    /**
     * For errors whose failed operation [onRetry] performs again.
     */
    fun handle(error: E, source: String, onRetry: () -> Unit)
}
