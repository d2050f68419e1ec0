/*
 * Per-navigation options: full screen, single top, state restoring, pop-up target and finish
 * reason.
 */
package com.welrora.sdk.internal

internal data class NavigationConfig(
    val fullScreen: Boolean = false,
    val singleTop: Boolean = false,
    val shouldRestoreState: Boolean = false,
    val popUpToConfig: DestinationArgs? = null,
    val reason: FlowFinishReason? = null
)
