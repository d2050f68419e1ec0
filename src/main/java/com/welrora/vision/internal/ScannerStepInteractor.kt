package com.welrora.vision.internal

import com.welrora.core.internal.Try
import kotlinx.coroutines.flow.Flow

/**
 * Runs the camera's frames through the scanner's steps, one attempt per frame.
 */
internal interface ScannerStepInteractor<SCANNER_STEP> {
    val currentStep: SCANNER_STEP

    val stepsCount: Int

    fun attempts(): Flow<StepAttempt<SCANNER_STEP>>

    /** The answer to a taken step that waits for one (StepSequence.answer). */
    fun answer(moveOn: Boolean)

    fun stop()
}

/**
 * One frame's attempt at a step; the scan is complete when the last step succeeds.
 */
internal data class StepAttempt<SCANNER_STEP>(
    val step: SCANNER_STEP,
    val result: Try<StepResult>,
    val isLastStep: Boolean
)
