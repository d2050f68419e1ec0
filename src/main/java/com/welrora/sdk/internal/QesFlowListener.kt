/*
 * When bound to a scope, records the back and leave-popup analytics events and then reports a
 * user-left error tagged with the location scan source.
 */
package com.welrora.sdk.internal

internal class QesFlowListener(
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val analytics: AnalyticsSink<LocationScannerTracker.LocationScannerEvent>
) : DocumentBinder {
    override fun DocumentScope.bind() {
        analytics.track(LocationScannerTracker.LocationScannerEvent.LocationScannerBack)
        analytics.track(LocationScannerTracker.LocationScannerEvent.LocationScannerLeavePopup)
        qesErrorHandler.handle(
            QesError2.ErrorType.UserLeft,
            source = "location_scan",
            onRetry = {}
        )
    }
}
