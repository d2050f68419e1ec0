package com.welrora.sdk.internal

internal class UnsupportedCountryErrorMapper : ErrorMapper<FlowException> {

    /**
     * The factory object serves as the lazy initializer, so the dialog is built once and reused.
     */
    private val dialog: DocumentListener by lazy(UnsupportedCountryDialogFactory)

    override fun mapError(error: FlowException): DocumentListener = when (error) {
        // Support only UnspecifiedFlowException for this use case
        is FlowException.UnspecifiedFlowException -> dialog
    }
}
