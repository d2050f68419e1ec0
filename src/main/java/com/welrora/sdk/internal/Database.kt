package com.welrora.sdk.internal

/**
 * Handles the two buttons of the selfie intro's error popup.
 */
internal interface Database {

    /**
     * The popup's primary button.
     */
    fun ScreenEventHandler.bindDefault()

    /**
     * The popup's secondary button, which dismisses it.
     */
    fun ScreenEventHandler.bindCleared()
}
