package com.welrora.sdk.internal

/**
 * Handles click events for error popup buttons.
 *
 * @param E The error type this handler manages.
 */
internal interface ErrorPopupClickHandler<E : Throwable> {

    /**
     * The main action button on the error popup.
     *
     * @param error      the error responsible for the visible popup.
     * @param source     identifies the click origin.
     * @param retryBlock action closure that retries the failed operation.
     */
    fun onPrimaryClick(error: E, source: String, retryBlock: () -> Unit)

    /**
     * The secondary action button.
     *
     * @param error      the error responsible for the visible popup.
     * @param source     identifies the click origin.
     * @param retryBlock action closure that retries the failed operation.
     */
    fun onSecondaryClick(error: E, source: String, retryBlock: () -> Unit)
}
