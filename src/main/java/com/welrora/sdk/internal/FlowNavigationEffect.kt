package com.welrora.sdk.internal

/**
 * Declares no members; marks the flow-level navigation effects of a scanner flow.
 */
internal interface FlowNavigationEffect : Marker
