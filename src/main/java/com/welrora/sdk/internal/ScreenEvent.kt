package com.welrora.sdk.internal

/**
 * Sealed, so its implementations must live in this module and package.
 */
sealed interface ScreenEvent : Marker
