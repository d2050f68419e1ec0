package com.welrora.sdk.internal

/**
 * An event a flow's coordinator maps to the flow's next step.
 */
internal interface CoordinatorEvent : Marker
