package com.welrora.sdk.internal

/**
 * Declares no members; marks the navigation effects a skip-aware coordinator resolves.
 */
interface OverlayDescriptor : Marker
