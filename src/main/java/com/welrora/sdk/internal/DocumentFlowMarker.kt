package com.welrora.sdk.internal

/**
 * Marker interface for the document flow.
 */
internal interface DocumentFlowMarker
