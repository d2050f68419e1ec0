package com.welrora.vision.internal

import com.welrora.analytics.FourthlineAnalytics
import com.welrora.core.internal.LogLevel

/**
 * What a scanner reports to the SDK's analytics.
 */
internal interface VisionAnalytics

/**
 * Logs a scanner's steps and its failure, mapped to the scanner's error, with the scanner's
 * config; nothing is sent while analytics is not initialized.
 */
internal class SelfieAnalytics<in SCANNER_STEP>(
    private val config: Any,
    private val errorReporter: SelfieErrorReporter<*>
) : VisionAnalytics {
    fun onStepUpdate(step: SCANNER_STEP) = log(LogLevel.INFO, "vision_step_update", "step" to step.toString(), null)

    fun onFail(error: Throwable) = log(LogLevel.ERROR, "vision_scanner_failed", "error" to errorReporter.map(error).toString(), error)

    private fun log(level: LogLevel, message: String, attribute: Pair<String, String>, error: Throwable?) {
        FourthlineAnalytics.analytics?.log(level, message, mapOf("config" to config.toString(), attribute), error)
    }
}
