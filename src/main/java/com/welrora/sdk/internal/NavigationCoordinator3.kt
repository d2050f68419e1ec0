package com.welrora.sdk.internal

/**
 * Maps a navigation effect of its screens to the step the flow goes to next.
 */
internal interface NavigationCoordinator3 {
    fun resolveNavigation(navigationEffect: Marker): Step
}
