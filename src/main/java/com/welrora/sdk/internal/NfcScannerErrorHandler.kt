package com.welrora.sdk.internal

import javax.inject.Inject

internal class NfcScannerErrorHandler @Inject constructor(
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<NfcError> {

    /**
     * Processing failures skip ahead, and lost or cancelled connections retry in place. Other
     * kinds throw IllegalStateException because this flow shows no popup for them.
     */
    override fun handleRetryableError(
        error: NfcError,
        source: String,
        retryBlock: () -> Unit
    ) = when (error) {
        is NfcError.ProcessDataFailure -> onNavigationRequested.onNavigate(NfcScanEvent.NavigationEvent.SkipEvent)
        is NfcError.ConnectionLost, is NfcError.NfcCancelledError -> retryBlock()
        is NfcError.NfcRetryableError, is NfcError.NfcBlockedError, is NfcError.Canceled ->
            error("NFC Scanner in document flow doesn't present popup for $error")
    }

    /**
     * Secondary action: lost or cancelled connections navigate to a retry. Any other kind throws
     * IllegalStateException, since no such button exists for it.
     */
    override fun handleNavigationError(
        error: NfcError,
        source: String,
        retryBlock: () -> Unit
    ) = when (error) {
        is NfcError.ConnectionLost, is NfcError.NfcCancelledError -> {
            onNavigationRequested.onNavigate(NfcScanEvent.NavigationEvent.RetryEvent)
        }
        is NfcError.NfcRetryableError, is NfcError.NfcBlockedError, is NfcError.Canceled ->
            error("NFC Scanner in document flow doesn't present popup for $error")
        is NfcError.ProcessDataFailure ->
            error("NFC Scanner in document flow doesn't have secondary button for WrongUnlockKey")
    }
}
