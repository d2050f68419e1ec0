package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Popup for a failed signing step: the primary button retries, the secondary one leaves signing.
 */
internal class DataSource : ErrorMapper<OrcaError> {

    private val signErrorState by lazy {
        DialogFactory.create(
            title = TextResource.localised(R.string.shared_dialog_error_generic_qes),
            primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
            secondaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign)
        )
    }

    override fun mapError(error: OrcaError): DocumentListener = when (error) {
        is OrcaError.ErrorType -> signErrorState
    }
}
