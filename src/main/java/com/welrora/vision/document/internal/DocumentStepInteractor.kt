package com.welrora.vision.document.internal

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.ScannerImage
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.MrzDetectionInteractor
import com.welrora.vision.internal.MrzExtractionStep
import com.welrora.vision.internal.MrzScan
import com.welrora.vision.internal.RecognitionResult
import com.welrora.vision.internal.ScreenEffect
import com.welrora.vision.internal.SelfieAutomaticStepInteractor
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.SuccessStepResult
import com.welrora.vision.internal.VisionException
import com.welrora.vision.internal.domain.TriggerPreconditionConsumer

/**
 * One document step: takes the frame after a snapshot was asked for (manual capture); on a step
 * with automatic detection it also takes the first frame whose text reads as an MRZ. Frames not
 * taken fail with a warning, so the next frame retries.
 */
internal class DocumentStepInteractor(
    override val step: DocumentScannerStep,
    private val mrzDetector: Lazy<ScreenEffect>,
    private val frameConverter: MrzDetectionInteractor,
    private val imageInteractor: MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>,
    private val detectionArea: () -> MrzBox,
    private val snapshot: TriggerPreconditionConsumer
) : SelfieAutomaticStepInteractor<DocumentScannerStep> {

    override suspend fun process(input: Image): Try<StepResult> = runCatching {
        if (snapshot.consume()) return@runCatching SuccessStepResult(imageInteractor.process(input to detectionArea()))
        if (!step.isAutoDetectAvailable) throw VisionException.Warning(emptyList())
        val mrz = mrzDetector.value.detect(frameConverter.toMlKitFrame(input))
            .filterIsInstance<RecognitionResult.MrzResult<*>>()
            .firstOrNull() ?: throw VisionException.Warning(emptyList())
        MrzScan.MrzScanResult(imageInteractor.process(input to detectionArea()), mrz.mrz)
    }

    override fun stop() = Unit
}
