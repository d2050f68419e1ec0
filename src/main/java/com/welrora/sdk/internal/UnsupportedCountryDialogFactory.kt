/*
 * Implements a no-argument function so it can be passed straight to lazy; each invoke builds a new
 * dialog listener from three localised strings.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal object UnsupportedCountryDialogFactory : () -> DocumentListener {

    override fun invoke(): DocumentListener {
        val res = TextResource.factory

        return DialogFactory.create(
            res.localised(R.string.shared_dialog_error_unsupported_issuing_country_title),
            res.localised(R.string.shared_button_change_issuing_country),
            res.localised(R.string.shared_button_leave_identity_check),
        )
    }
}
