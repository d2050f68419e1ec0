/*
 * Maps the two location-scanner analytics events to logger calls. The back event is logged by name
 * alone. The leave-popup event is logged with the location-scanner screen attribute.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class LocationScannerTracker @Inject constructor() : AnalyticsSink<LocationScannerTracker.LocationScannerEvent> {

    sealed interface LocationScannerEvent : AnalyticsSink.AnalyticsEvent {
        object LocationScannerBack : LocationScannerEvent
        object LocationScannerLeavePopup : LocationScannerEvent
    }

    /**
     * The when covers every object of the sealed interface, so a new event fails to compile until
     * it gets a branch here.
     */
    override fun track(event: LocationScannerEvent) = when (event) {
        LocationScannerEvent.LocationScannerBack -> logBack()
        LocationScannerEvent.LocationScannerLeavePopup -> logLeavePopup()
    }

    private fun logBack() =
        AnalyticsLogger.logInfo("orca_location_scan_location_back")

    private fun logLeavePopup() =
        AnalyticsLogger.logInfo(
            eventName = "orca_leave_popup",
            attributes = mapOf(
                AnalyticsScreen.LOCATION_SCANNER.toPair(),
            ),
        )
}
