package com.welrora.sdk.internal

/**
 * A one-off effect a screen's view model sends to its screen (navigation, popups, focus).
 */
interface ViewEffect
