package com.welrora.sdk.internal

/**
 * Back on the signing flow's location scanner asks, through the error popup, whether to leave the
 * flow.
 */
internal class LocationScannerBackHandler(
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val analytics: LocationScannerTracker,
) : DocumentBinder {

    override fun DocumentScope.bind() {
        analytics.track(LocationScannerTracker.LocationScannerEvent.LocationScannerBack)
        analytics.track(LocationScannerTracker.LocationScannerEvent.LocationScannerLeavePopup)
        qesErrorHandler.handle(QesError2.ErrorType.LocationScanError, "location_scanner")
    }
}
