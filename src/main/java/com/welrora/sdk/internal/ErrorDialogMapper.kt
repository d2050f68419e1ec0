/*
 * Maps every verification error to one too-many-attempts dialog with retry and leave buttons,
 * built on first use.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class ErrorDialogMapper : ErrorMapper<VerificationError> {
    private val dialog by lazy { DialogFactory.create(
        title = TextResource.localised(R.string.shared_dialog_error_too_many_attempts),
        primaryButtonTitle = TextResource.localised(R.string.shared_button_retry),
        secondaryButtonTitle = TextResource.localised(R.string.shared_button_leave_sign)
    ) }

    /**
     * The kind of error makes no difference here.
     */
    override fun mapError(error: VerificationError): DocumentListener = dialog
}
