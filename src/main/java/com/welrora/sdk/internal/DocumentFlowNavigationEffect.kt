package com.welrora.sdk.internal

/**
 * Declares no members; marks the navigation effects of the NFC scanner in the document flow.
 */
internal interface DocumentFlowNavigationEffect : Marker
