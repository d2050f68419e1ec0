package com.welrora.vision.internal

import com.welrora.vision.internal.datasource.ImageDataSource
import com.welrora.vision.internal.datasource.SteadyDataSource
import com.welrora.vision.internal.domain.step.StepSequence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Feeds each camera frame to the current step of the sequence while the steadiness sensors run;
 * the sequence moves on by itself when a step succeeds, or on the answer to a taken step. With a
 * step timeout, the scan fails once no step is taken in time.
 */
internal class StepsAdapter<SCANNER_STEP>(
    private val imageDataSource: ImageDataSource,
    private val steadyDataSource: SteadyDataSource,
    private val sequence: StepSequence<SCANNER_STEP>,
    private val scannerTimeoutConsumer: ScannerTimeoutConsumer? = null
) : ScannerStepInteractor<SCANNER_STEP> {

    override val stepsCount: Int get() = sequence.size

    override val currentStep: SCANNER_STEP get() = sequence.currentStep

    override fun attempts(): Flow<StepAttempt<SCANNER_STEP>> = imageDataSource.images()
        .onStart {
            steadyDataSource.start()
            scannerTimeoutConsumer?.reset()
        }
        .map { image ->
            val step = sequence.currentStep
            val isLast = sequence.isLast
            val result = image.use { sequence.process(it) }
            StepAttempt(step, scannerTimeoutConsumer?.process(result) ?: result, isLast)
        }
        .onCompletion { steadyDataSource.stop() }

    override fun answer(moveOn: Boolean) {
        scannerTimeoutConsumer?.reset()
        sequence.answer(moveOn)
    }

    override fun stop() = sequence.stop()
}
