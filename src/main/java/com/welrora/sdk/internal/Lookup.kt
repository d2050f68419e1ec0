package com.welrora.sdk.internal

/**
 * Popup clicks of the standalone NFC product: a retryable error's primary button reads again (or,
 * with NFC off, opens the settings through [retryBlock]); any other button ends the flow.
 */
internal class Lookup(
    private val resultCallback: ResultCallback2,
) : ErrorPopupClickHandler<NfcError2> {

    /**
     * Errors with a single Cancel button end the flow with that error.
     */
    override fun onPrimaryClick(error: NfcError2, source: String, retryBlock: () -> Unit) = when (error) {
        is NfcError2.ConnectionLost, is NfcError2.NfcCancelledError, is NfcError2.NfcBlockedError -> retryBlock()
        is NfcError2.NfcRetryableError, is NfcError2.ProcessDataFailure, is NfcError2.Canceled2 -> finish(error)
    }

    /**
     * The secondary button is Cancel.
     */
    override fun onSecondaryClick(error: NfcError2, source: String, retryBlock: () -> Unit) =
        finish(NfcError2.Canceled2)

    private fun finish(error: NfcError2) {
        resultCallback.onResult(Result.failure<NfcResult>(error))
    }
}
