/*
 * Extends LocationStepStateFactory with a private text resource for the shared back-button label.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

class BackButtonHandler : LocationStepStateFactory() {

    private val backLabel: TextResource = TextResource(R.string.shared_button_back)
}
