/*
 * Each location update triggers navigation to the flow's skip event, whatever coordinate arrives.
 */
package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate

internal class LocationEventHandler : LocationListener {
    override fun DocumentScope.showLocation(location: Coordinate) {
        navigate { ScreenEvent2.FlowEvent.SkipEvent }
    }
}
