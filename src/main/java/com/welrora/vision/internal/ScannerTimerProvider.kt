package com.welrora.vision.internal

import java.util.Date

/**
 * When the running scan started; its metadata carries the time of the scan's last capture.
 */
internal class ScannerTimerProvider {
    var scanStartedAt: Date? = null
}
