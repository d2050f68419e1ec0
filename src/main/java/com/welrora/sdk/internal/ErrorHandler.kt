package com.welrora.sdk.internal

/**
 * Handles the errors of type [E] a screen reports; [source] names the place the error came from.
 * The form with [onRetry] offers the user to run the failed step again.
 */
interface ErrorHandler<E : Throwable> {
    fun handle(error: E, source: String)

    fun handle(error: E, source: String, onRetry: () -> Unit)
}
