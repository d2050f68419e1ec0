package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Analytics of the selfie scanner screen: the warnings and the failure the scanner reports.
 */
class HandlerHandle {

    fun trackWarnings(warnings: List<SelfieScannerWarning>) = warnings.forEach { warning ->
        AnalyticsLogger.logInfo(
            eventName = "selfie_scanner_warning",
            attributes = mapOf("warning" to warning.name)
        )
    }

    fun trackFailure(error: SelfieScannerError) {
        AnalyticsLogger.logInfo(
            eventName = "selfie_scanner_failure",
            attributes = mapOf("error" to error.name)
        )
    }
}
