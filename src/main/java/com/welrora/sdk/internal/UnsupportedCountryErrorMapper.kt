/*
 * Maps flow errors to the unsupported-country dialog listener.
 */
package com.welrora.sdk.internal

internal class UnsupportedCountryErrorMapper : ErrorMapper<FlowException2> {

    /**
     * Built on first mapError call, then the same instance is reused.
     */
    private val dialog: DocumentListener by lazy(UnsupportedCountryDialogFactory)

    override fun mapError(error: FlowException2): DocumentListener = when (error) {
        // Support only UnspecifiedFlowException for this use case
        is FlowException2.UnspecifiedFlowException -> dialog
    }
}
