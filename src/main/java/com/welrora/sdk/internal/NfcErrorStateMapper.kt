/*
 * Maps NFC scanner errors in the document flow to dialog states built through DialogFactory. Each
 * dialog is created lazily and then cached for the instance, so repeated errors of the same kind
 * return the same object. Canceled, blocked and retryable errors throw instead of returning a
 * dialog.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import javax.inject.Inject

internal class NfcErrorStateMapper @Inject constructor() : ErrorMapper<NfcError2> {

    /**
     * The connection-lost and timeout dialogs offer retry plus manual entry; the failed dialog
     * offers only an update button.
     */
    private val connectionLostState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_connection_lost_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_add_details_manually)
        )
    }

    private val failedState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_failed_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_update_details)
        )
    }

    private val timeoutState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_timeout_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_add_details_manually)
        )
    }

    override fun mapError(error: NfcError2): DocumentListener =
        when (error) {
            is NfcError2.ConnectionLost -> connectionLostState
            is NfcError2.ProcessDataFailure -> failedState
            is NfcError2.NfcCancelledError -> timeoutState
            is NfcError2.Canceled2 -> error("NFC Scanner in document flow doesn't have state for Canceled")
            is NfcError2.NfcBlockedError, is NfcError2.NfcRetryableError -> {
                // error() throws IllegalStateException, so these cases stop the caller instead of
                // showing a dialog.
                error("NFC Scanner in document flow should never be started with adapter missing or off!")
            }
        }
}
