package com.welrora.vision.document.internal.domain.step

import android.media.Image
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.core.internal.Try
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.internal.domain.DocumentDetectionProcessor
import com.welrora.vision.document.internal.domain.DocumentMrzDetector
import com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor
import com.welrora.vision.internal.DocumentDetectionSource
import com.welrora.vision.internal.DocumentTimeoutMapper
import com.welrora.vision.internal.DocumentTimeoutType
import com.welrora.vision.internal.NotMrzDetectionWarningInteractor
import com.welrora.vision.internal.SelfieAutomaticStepInteractor
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.SteadyWarningInteractor
import com.welrora.vision.internal.domain.DocumentTimeout
import com.welrora.vision.internal.domain.TriggerPreconditionConsumer

/**
 * The document's steps: one per side of the configured type in scan order, each followed by its
 * angled capture when the config asks, with automatic detection on the side with the MRZ. A step
 * takes the frame after a snapshot was asked for (manual capture), reading the MRZ on it on the
 * side that has one; a step with automatic detection also takes the first steady frame whose MRZ
 * reads, until its automatic detection times out. Frames not taken fail with a warning, so the next
 * frame is tried.
 */
internal class DocumentStepProvider(
    private val config: DocumentScannerConfig,
    private val timeoutMapper: DocumentTimeoutMapper,
    private val detectionSource: DocumentDetectionSource,
    private val steadyWarningInteractor: SteadyWarningInteractor,
    private val documentDetectionProcessor: DocumentDetectionProcessor,
    private val stepResultInteractor: ScannerImageToDocumentStepResultInteractor,
    private val manualMrzDetector: DocumentMrzDetector,
    private val triggerPreconditionConsumer: TriggerPreconditionConsumer,
    private val notMrzDetectionWarningInteractor: NotMrzDetectionWarningInteractor
) {
    val steps: List<SelfieAutomaticStepInteractor<DocumentScannerStep>> = config.steps().map { DocumentStep(it) }

    fun timeout(type: DocumentTimeoutType) = timeoutMapper(type)

    private inner class DocumentStep(private val initial: DocumentScannerStep) : SelfieAutomaticStepInteractor<DocumentScannerStep> {
        /** Automatic detection is tried from the step's first frame for the config's autoDetectStepDuration. */
        private var autoDetection: DocumentTimeout? = null
        private var current = initial

        /** Once automatic detection has timed out (seen while a frame is scanned), the step waits for a manual capture. */
        override val step: DocumentScannerStep get() = current

        override suspend fun process(input: Image): Try<StepResult> = runCatching {
            val timeout = autoDetection ?: timeoutMapper(DocumentTimeoutType.AUTO_DETECTION).also { autoDetection = it }
            if (step.isAutoDetectAvailable && timeout.isExpired()) current = initial.copy(isAutoDetectAvailable = false)
            val mrz = if (triggerPreconditionConsumer.consume()) {
                if (initial.isAutoDetectAvailable) manualMrzDetector.detect(input) else null
            } else {
                if (!step.isAutoDetectAvailable) notMrzDetectionWarningInteractor.process()
                steadyWarningInteractor.process()
                detectionSource.detect(input)
            }
            stepResultInteractor.process(documentDetectionProcessor.process(input), mrz)
        }

        override fun stop() = manualMrzDetector.close()
    }

    private fun DocumentScannerConfig.steps(): List<DocumentScannerStep> {
        val sides = when (type) {
            DocumentType.PASSPORT, DocumentType.DUTCH_DRIVERS_LICENSE -> listOf(DocumentFileSide.FRONT)
            DocumentType.PAPER_ID -> listOf(DocumentFileSide.INSIDE_LEFT, DocumentFileSide.INSIDE_RIGHT)
            else -> listOf(DocumentFileSide.FRONT, DocumentFileSide.BACK)
        }
        val mrzSide = when (type) {
            DocumentType.PASSPORT, DocumentType.DUTCH_DRIVERS_LICENSE, DocumentType.FRENCH_ID_CARD -> DocumentFileSide.FRONT
            DocumentType.ID_CARD, DocumentType.RESIDENCE_PERMIT -> DocumentFileSide.BACK
            else -> null
        }
        val angles = if (includeAngledSteps) listOf(false, true) else listOf(false)
        return sides.flatMap { side -> angles.map { side to it } }
            .mapIndexed { index, (side, angled) -> DocumentScannerStep(index, side, angled, !angled && side == mrzSide) }
    }
}
