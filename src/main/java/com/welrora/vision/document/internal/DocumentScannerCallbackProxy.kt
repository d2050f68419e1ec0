package com.welrora.vision.document.internal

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
import com.welrora.vision.internal.DocumentStepValidator
import com.welrora.vision.internal.MrzScan
import com.welrora.vision.internal.ScannerListener
import com.welrora.vision.internal.ScannerResult
import com.welrora.vision.internal.StepConfig
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.VisionException
import kotlinx.coroutines.runBlocking

/**
 * Turns the scanner's events into the document callback: each taken step with the validators'
 * errors, the warnings of frames not taken, and at the end every step with the MRZ and the video.
 */
internal class DocumentScannerCallbackProxy(
    private val callback: DocumentScannerCallback,
    private val config: DocumentScannerConfig,
    private val validators: List<DocumentStepValidator>,
    private val timestampProvider: TimestampProvider
) : ScannerListener<DocumentScannerStep> {

    private var step: DocumentScannerStep? = null
    private val stepResults = mutableListOf<Pair<StepResult, DocumentScannerStepResult>>()

    override val scannerLevelCallbacksAllowed: Boolean = true

    override fun onScannerResult(result: Try<ScannerResult>) {
        result.onSuccess {
            callback.onSuccess(
                DocumentScannerResult(
                    videoRecording = it.videoUrl?.let { url -> VideoRecording(url, config.videoDuration, it.metadata.location) },
                    mrzInfo = stepResults.firstNotNullOfOrNull { (scan, _) -> (scan as? MrzScan.MrzScanResult)?.mrz },
                    documentType = config.type,
                    stepResults = stepResults.map { (_, stepResult) -> stepResult }
                )
            )
        }.onFailure {
            callback.onFail(if (it is VisionException.RecordingFailedException) DocumentScannerError.RECORDING_FAILED else DocumentScannerError.UNKNOWN)
        }
    }

    override fun onStepResult(result: Try<StepResult>) {
        val current = step ?: return
        result.onSuccess { scan ->
            val stepConfig = StepConfig(current, current.index, current.isAutoDetectAvailable)
            val errors = runBlocking { validators.flatMap { it.validate(scan, stepConfig) }.toSet() }
            val stepResult = DocumentScannerStepResult(
                scan.image,
                DocumentScannerStepMetadata(timestampProvider.currentTime, null, current.fileSide, current.isAngled),
                errors
            )
            stepResults += scan to stepResult
            callback.onStepSuccess(stepResult)
        }.onFailure {
            callback.onWarnings((it as? VisionException.Warning)?.warnings ?: emptyList())
        }
    }

    override fun onStepUpdate(step: DocumentScannerStep) {
        this.step = step
        callback.onStepUpdate(step)
    }

    override fun onStart() = stepResults.clear()

    override fun onStepsSizeUpdate(size: Int) = callback.onStepsCountUpdate(size)

    override fun onMoveToNextStep() = Unit

    override fun onTakeSnapshot() = Unit

    /** The retaken step's result is dropped: the step is the last one taken. */
    override fun onResetCurrentStep(step: DocumentScannerStep) {
        if (stepResults.isNotEmpty()) stepResults.removeAt(stepResults.lastIndex)
    }
}
