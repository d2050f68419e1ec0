/*
 * Handles button clicks on the NFC scanner's error popup in the document flow. The primary button
 * skips ahead on a data-processing failure, and reruns the retry block on a lost connection or a
 * cancellation. The secondary button requests retry navigation for those two errors. Other error
 * types throw IllegalStateException, because this flow shows no popup for them.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NfcScannerErrorHandler @Inject constructor(
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<NfcError2> {

    override fun onPrimaryClick(
        error: NfcError2,
        source: String,
        retryBlock: () -> Unit
    ) = when (error) {
        is NfcError2.ProcessDataFailure -> onNavigationRequested.onNavigate(NfcScanEvent.NavigationEvent.SkipEvent)
        is NfcError2.ConnectionLost, is NfcError2.NfcCancelledError -> retryBlock()
        is NfcError2.NfcRetryableError, is NfcError2.NfcBlockedError, is NfcError2.Canceled2 ->
            error("NFC Scanner in document flow doesn't present popup for $error")
    }

    /**
     * Unlike the primary click, the retry here goes through navigation rather than retryBlock.
     */
    override fun onSecondaryClick(
        error: NfcError2,
        source: String,
        retryBlock: () -> Unit
    ) = when (error) {
        is NfcError2.ConnectionLost, is NfcError2.NfcCancelledError -> {
            onNavigationRequested.onNavigate(NfcScanEvent.NavigationEvent.RetryEvent)
        }
        is NfcError2.NfcRetryableError, is NfcError2.NfcBlockedError, is NfcError2.Canceled2 ->
            error("NFC Scanner in document flow doesn't present popup for $error")
        is NfcError2.ProcessDataFailure ->
            error("NFC Scanner in document flow doesn't have secondary button for WrongUnlockKey")
    }
}
