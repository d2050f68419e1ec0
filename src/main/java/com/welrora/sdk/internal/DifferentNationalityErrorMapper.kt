/*
 * Turns a flow error into a dialog to show: the when has one branch and no else, so every
 * FlowException2 gets the same lazily built dialog with a title and two button labels.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class DifferentNationalityErrorMapper : ErrorMapper<FlowException2> {
    private val dialog by lazy { DialogFactory.create(
        title = TextResource.localised(R.string.shared_dialog_error_different_nationality),
        primaryButtonTitle = TextResource.localised(R.string.shared_button_change_nationality),
        secondaryButtonTitle = TextResource.localised(R.string.shared_button_leave_identity_check)
    ) }

    override fun mapError(error: FlowException2): DocumentListener {
        return when (error) {
            is FlowException2.UnspecifiedFlowException -> dialog
        }
    }
}
