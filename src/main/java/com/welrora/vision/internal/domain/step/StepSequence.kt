package com.welrora.vision.internal.domain.step

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.vision.internal.SelfieAutomaticStepInteractor
import com.welrora.vision.internal.StepResult

/**
 * Runs a list of steps one after the other; each image goes to the current step.
 */
internal open class StepSequence<SCANNER_STEP>(
    private val steps: List<SelfieAutomaticStepInteractor<SCANNER_STEP>>
) {
    private var index = 0

    val currentStep: SCANNER_STEP get() = steps[index].step

    val isLast: Boolean get() = index == steps.lastIndex

    val size: Int get() = steps.size

    open suspend fun process(input: Image): Try<StepResult> = steps[index].process(input)

    /**
     * Stays on the last step once it is reached.
     */
    fun moveToNext() {
        if (index < steps.lastIndex) index++
    }

    /**
     * The answer to a taken step, for steps that wait for one: move on to the next step, or take
     * the same one again. Steps that move on by themselves take none.
     */
    open fun answer(moveOn: Boolean) = Unit

    open fun reset() {
        index = 0
    }

    open fun stop() = Unit
}
