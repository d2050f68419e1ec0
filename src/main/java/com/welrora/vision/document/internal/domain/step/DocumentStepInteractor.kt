package com.welrora.vision.document.internal.domain.step

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.internal.domain.validation.DocumentValidationPostProcessor
import com.welrora.vision.internal.SelfieAutomaticStepInteractor
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.VisionException
import com.welrora.vision.internal.domain.step.StepSequence
import kotlinx.coroutines.channels.Channel

/**
 * Runs the document's steps one after the other, validating each taken step. A taken step waits
 * for its answer: the frame after it is not scanned but waits, then the scan goes on with the
 * next step or the same one again.
 */
internal class DocumentStepInteractor<SCANNER_STEP : DocumentScannerStep>(
    private val steps: List<SelfieAutomaticStepInteractor<SCANNER_STEP>>,
    private val documentValidationPostProcessor: DocumentValidationPostProcessor
) : StepSequence<SCANNER_STEP>(steps) {
    private var taken = false
    private val answers = Channel<Unit>(Channel.CONFLATED)

    override suspend fun process(input: Image): Try<StepResult> {
        if (taken) {
            taken = false
            answers.receive()
            return Result.failure(VisionException.Warning(emptyList()))
        }
        val step = currentStep
        return super.process(input).mapCatching { documentValidationPostProcessor.process(it, step) }.also { taken = it.isSuccess }
    }

    override fun answer(moveOn: Boolean) {
        if (moveOn) moveToNext()
        answers.trySend(Unit)
    }

    override fun stop() = steps.forEach { it.stop() }
}
