/*
 * Turns each NFC error case into a dialog description built from localised title, message and
 * button texts. Each dialog sits in a lazy property, so it is created on the first error of that
 * kind and the same instance is handed back on every later call. mapError is the only entry point
 * and picks the property by the error's subtype.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import javax.inject.Inject

@Suppress("MagicNumber")
internal class ConnectionErrorDialogs @Inject constructor() : ErrorMapper<NfcError2> {

    /**
     * Retry and cancel button titles with no message; used only for the lost-connection case.
     */
    private val connectionLostDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_connection_lost_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_cancel)
        )
    }

    /**
     * The only dialog here with an image and a message, and its primary button is titled for
     * settings rather than retry.
     */
    private val permissionDialog by lazy {
        DialogFactory.create(
            imageRes = R.raw.orca_img_enable_nfc,
            title = TextResource.localised(R.string.shared_dialog_permission_nfc_header),
            message = TextResource.localised(R.string.shared_dialog_permission_nfc_message),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_settings),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_cancel)
        )
    }

    private val notSupportedDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_not_supported_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_cancel)
        )
    }

    private val readingErrorDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_trouble_reading),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_cancel)
        )
    }

    private val processDataDialog by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_nfc_process_data_title),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_cancel)
        )
    }

    override fun mapError(error: NfcError2): DocumentListener {
        // Canceled2 has no dialog: mapping it throws IllegalStateException through error(), so
        // callers must handle that case before calling mapError.
        return when (error) {

            is NfcError2.ConnectionLost -> connectionLostDialog
            is NfcError2.NfcBlockedError -> permissionDialog
            is NfcError2.NfcRetryableError -> notSupportedDialog
            is NfcError2.ProcessDataFailure -> processDataDialog
            is NfcError2.NfcCancelledError -> readingErrorDialog
            is NfcError2.Canceled2 -> error("NFC Product doesn't have state for Canceled")
        }
    }
}
