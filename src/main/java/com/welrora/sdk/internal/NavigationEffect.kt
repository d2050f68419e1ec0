package com.welrora.sdk.internal

/**
 * Declares no members; marks the navigation effects a screen passes to its coordinator.
 */
internal interface NavigationEffect : Marker
