/*
 * Handles error-popup button clicks for AliasedError; a primary click on a download failure reruns
 * the caller's retry block.
 */
package com.welrora.sdk.internal

internal class ErrorActionHandler : ErrorPopupClickHandler<AliasedError> {
    override fun onPrimaryClick(
        error: AliasedError,
        source: String,
        retryBlock: () -> Unit
    ) = when (error) {
        is AliasedError.DownloadFailedError -> retryBlock()
    }

    override fun onSecondaryClick(
        error: AliasedError,
        source: String,
        retryBlock: () -> Unit
    ) {
        // Reaching this is treated as a bug, since these errors are meant to show no secondary
        // button.
        throw IllegalStateException("There is no secondary button for the error: $error ")
    }
}
