package com.welrora.sdk.internal

/**
 * Sealed: implementations must live in this module and package.
 */
sealed interface NavigationTarget : Marker
