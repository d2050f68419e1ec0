/*
 * Keeps the current step, set by onStepUpdate, and pairs each successful step's raw scan with its
 * callback result, in order. onStart clears that list and onResetCurrentStep drops its last entry,
 * so the final result holds one entry per kept capture. A step result that arrives before any
 * onStepUpdate is ignored.
 */
package com.welrora.vision.internal

import com.welrora.core.VideoRecording
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.Try
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepMetadata
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.document.internal.domain.validation.DocumentValidationPostProcessor

/**
 * Turns the scanner's events into the document callback: each taken step with the errors its
 * validation found, the warnings of frames not taken, and at the end every step with the MRZ and
 * the video.
 */
internal class DocumentStepContext(
    private val callback: DocumentScannerCallback,
    private val config: DocumentScannerConfig,
    private val errorReporter: SelfieErrorReporter<DocumentScannerError>,
    private val analytics: SelfieAnalytics<DocumentScannerStep>,
    private val timestampProvider: TimestampProvider
) : ScannerListener<DocumentScannerStep> {

    private var step: DocumentScannerStep? = null
    private val stepResults = mutableListOf<Pair<StepResult, DocumentScannerStepResult>>()

    override val scannerLevelCallbacksAllowed: Boolean = true

    override fun onScannerResult(result: Try<ScannerResult>) {
        // If more than one kept step carries an MRZ, the earliest one is the one reported.
        result.onSuccess {
            callback.onSuccess(
                DocumentScannerResult(
                    videoRecording = it.videoUrl?.let { url -> VideoRecording(url, config.videoDuration, it.metadata.location) },
                    mrzInfo = stepResults.firstNotNullOfOrNull { (scan, _) -> (scan as? MrzScan.MrzScanResult)?.mrz },
                    documentType = config.type,
                    // Each step was taken where the scan took place.
                    stepResults = stepResults.map { (_, stepResult) ->
                        stepResult.copy(metadata = stepResult.metadata.copy(location = it.metadata.location))
                    }
                )
            )
        }.onFailure {
            // Analytics receives the raw throwable before the error reporter maps it to a
            // DocumentScannerError.
            analytics.onFail(it)
            callback.onFail(errorReporter.map(it))
        }
    }

    override fun onStepResult(result: Try<StepResult>) {
        // Without a step from onStepUpdate there is nothing to label the result with, so it is
        // dropped, whether it succeeded or failed.
        val current = step ?: return
        result.onSuccess { validated ->
            val scan = (validated as DocumentValidationPostProcessor.ValidatedStepResult).stepResult
            // The location is left null here and filled in from the final scan result in
            // onScannerResult.
            val stepResult = DocumentScannerStepResult(
                scan.image,
                DocumentScannerStepMetadata(timestampProvider.currentTime, null, current.fileSide, current.isAngled),
                validated.errors
            )
            // The raw scan is kept beside the callback result so the MRZ can be read from it at
            // the end.
            stepResults += scan to stepResult
            callback.onStepSuccess(stepResult)
        }.onFailure {
            // A failure that is not a Warning still reaches the callback, as an empty warning
            // list. The waiting frame after a taken step also arrives here with no warnings.
            callback.onWarnings((it as? VisionException.Warning)?.warnings ?: emptyList())
        }
    }

    override fun onStepUpdate(step: DocumentScannerStep) {
        this.step = step
        analytics.onStepUpdate(step)
        callback.onStepUpdate(step)
    }

    /**
     * A new run starts with no kept results.
     */
    override fun onStart() = stepResults.clear()

    override fun onStepsSizeUpdate(size: Int) = callback.onStepsCountUpdate(size)

    override fun onMoveToNextStep() = Unit

    override fun onTakeSnapshot() = Unit

    /** The retaken step's result is dropped: the step is the last one taken. */
    override fun onResetCurrentStep(step: DocumentScannerStep) {
        // The check skips removal when the list is empty, so a reset before any capture changes
        // nothing.
        if (stepResults.isNotEmpty()) stepResults.removeAt(stepResults.lastIndex)
    }
}
