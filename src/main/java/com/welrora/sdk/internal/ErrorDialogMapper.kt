package com.welrora.sdk.internal

import com.welrora.sdk.R

class ErrorDialogMapper : ErrorMapper<OrcaError> {
    /**
     * Built once on first use; every error then gets this same dialog instance.
     */
    private val dialog by lazy { DialogFactory.create(
        titleText = StringResource.localised(R.string.shared_dialog_error_too_many_attempts),
        primaryActionText = StringResource.localised(R.string.shared_button_retry),
        secondaryActionText = StringResource.localised(R.string.shared_button_leave_sign)
    ) }

    override fun mapError(error: OrcaError): DocumentListener = when (error) {
        is OrcaError.ErrorType -> dialog
    }
}
