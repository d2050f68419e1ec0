/*
 * Turns a DocumentTimeoutType into a DocumentTimeout and acts as a function, so callers can invoke
 * the mapper directly. Each call constructs a new timeout object that shares the injected
 * timestamp provider. Only the invalid-area case also receives the detection area provider.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.vision.internal.domain.AutoDetectionTimeout
import com.welrora.vision.internal.domain.DocumentTimeout
import java.util.concurrent.TimeUnit

internal class DocumentTimeoutMapper(
    private val timestampProvider: TimestampProvider,
    private val detectionAreaProvider: DetectionAreaProvider,
    private val autoDetectStepDuration: Long
) : (DocumentTimeoutType) -> DocumentTimeout {

    override fun invoke(documentTimeoutType: DocumentTimeoutType): DocumentTimeout {
        return when (documentTimeoutType) {
            // STEP uses a fixed 40-second interval, while AUTO_DETECTION takes its duration in
            // seconds from the constructor.
            DocumentTimeoutType.STEP -> SelfieWarningInteractor(
                timestampProvider,
                STEP_INTERVAL_DURATION,
                TimeUnit.SECONDS
            )
            DocumentTimeoutType.AUTO_DETECTION -> AutoDetectionTimeout(
                timestampProvider,
                autoDetectStepDuration,
                TimeUnit.SECONDS
            )
            // The duration is counted in milliseconds, so this warning lasts 250 ms, a quarter of
            // a second.
            DocumentTimeoutType.INVALID_DETECTION_AREA -> InvalidDetectionAreaTimeout(
                detectionAreaProvider,
                timestampProvider,
                INVALID_DETECTION_AREA_WARNING_DURATION,
                TimeUnit.MILLISECONDS
            )
        }
    }

    companion object {
        private const val STEP_INTERVAL_DURATION: Long = 40
        private const val INVALID_DETECTION_AREA_WARNING_DURATION = 250L
    }
}
