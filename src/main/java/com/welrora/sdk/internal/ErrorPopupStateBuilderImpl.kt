package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Maps a scanner failure to its popup: the user can scan again, and with [withHelpButton] also
 * leave the scan.
 */
internal class ErrorPopupStateBuilderImpl(
    private val withHelpButton: Boolean,
) : ErrorMapper<CaptureFailure.ScannerFailure> {

    override fun mapError(error: CaptureFailure.ScannerFailure): DocumentListener =
        DialogFactory.create(
            TextResource.factory.localised(R.string.shared_dialog_error_generic_error_title),
            TextResource.factory.localised(R.string.shared_button_retry),
            if (withHelpButton) TextResource.factory.localised(R.string.shared_button_cancel) else null,
        )
}
