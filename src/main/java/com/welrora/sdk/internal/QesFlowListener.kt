package com.welrora.sdk.internal

internal class QesFlowListener(
    private val qesErrorHandler: ErrorHandler<QesError>,
    private val analytics: Analytics2<LocationScannerEvent>
) : DocumentBinder {
    /**
     * Tracks the back event before the leave-popup event, then reports a location scan error and
     * ignores its callback.
     */
    override fun DocumentScope.bind() {
        analytics.track(LocationScannerEvent.LocationScannerBack)
        analytics.track(LocationScannerEvent.LocationScannerLeavePopup)
        qesErrorHandler.handle(
            QesError.ErrorType.LocationScanError,
            eventName = "location_scan",
            callback = {}
        )
    }
}
