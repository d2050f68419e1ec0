package com.welrora.sdk.internal

/**
 * The texts of an error popup: its description and the labels of its buttons; a popup without a
 * second button has no [secondaryButtonText].
 */
interface LegacyErrorPopupState {
    val description: TextResource
    val primaryButtonText: TextResource
    val secondaryButtonText: TextResource?
}
