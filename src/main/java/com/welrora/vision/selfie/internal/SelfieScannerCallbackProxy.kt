/*
 * Adapts scanner listener events to the host's selfie callback. A successful scan becomes one
 * result from the first step result's image and the metadata, with a recording when a video URL
 * exists. A failed scan goes to analytics and then, mapped, to the host. Each step result sends
 * its warnings, and step changes reach analytics before the host; the remaining listener events do
 * nothing.
 */
package com.welrora.vision.selfie.internal

import com.welrora.core.VideoDuration
import com.welrora.core.VideoRecording
import com.welrora.core.internal.Try
import com.welrora.vision.internal.ScannerListener
import com.welrora.vision.internal.ScannerResult
import com.welrora.vision.internal.SelfieAnalytics
import com.welrora.vision.internal.SelfieErrorReporter
import com.welrora.vision.internal.SelfieWarningException
import com.welrora.vision.internal.StepResult
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep

/**
 * Turns the scanner's events into the selfie callback: the selfie step's image with the video as
 * the result, warnings of frames not taken, failures mapped to SelfieScannerError.
 */
internal class SelfieScannerCallbackProxy(
    private val callback: SelfieScannerCallback,
    private val errorReporter: SelfieErrorReporter<SelfieScannerError>,
    private val analytics: SelfieAnalytics<SelfieScannerStep>
) : ScannerListener<SelfieScannerStep> {

    override val scannerLevelCallbacksAllowed: Boolean = true

    override fun onScannerResult(result: Try<ScannerResult>) {
        // The result is expected to hold at least one step result; first() throws otherwise.
        result.onSuccess {
            callback.onSuccess(
                SelfieScannerResult(
                    image = it.stepResults.first().image,
                    metadata = it.metadata,
                    videoRecording = it.videoUrl?.let { url -> VideoRecording(url, VideoDuration.DEFAULT, it.metadata.location) }
                )
            )
        }.onFailure {
            analytics.onFail(it)
            callback.onFail(errorReporter.map(it))
        }
    }

    override fun onStepResult(result: Try<StepResult>) {
        // A success, or a failure that is not a warning exception, sends an empty list.
        val warnings = (result.exceptionOrNull() as? SelfieWarningException)?.warnings ?: emptyList()
        callback.onWarnings(warnings)
    }

    override fun onStepUpdate(step: SelfieScannerStep) {
        analytics.onStepUpdate(step)
        callback.onStepUpdate(step)
    }

    override fun onStart() = Unit

    override fun onStepsSizeUpdate(size: Int) = Unit

    override fun onMoveToNextStep() = Unit

    override fun onTakeSnapshot() = Unit

    override fun onResetCurrentStep(step: SelfieScannerStep) = Unit
}
