/*
 * Resolves the shared back button label once, when an instance is constructed.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class BackButtonState : LocationStepStateFactory() {
    private val backButtonLabel = StringResource.factory.resolve(R.string.shared_button_back)
}
