package com.welrora.sdk.internal

/**
 * Handles an error that occurred during the [source] step, e.g. by showing the error popup.
 */
interface ErrorHandler<E : Throwable> {

    fun handle(error: E, source: String)

    /**
     * Same as [handle], but the error can be retried: [onRetry] repeats the failed operation.
     */
    fun handle(error: E, source: String, onRetry: () -> Unit)
}
