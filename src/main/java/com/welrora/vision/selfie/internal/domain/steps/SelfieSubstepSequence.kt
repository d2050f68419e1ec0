/*
 * Runs selfie substeps through the base step sequence and advances only after a successful result.
 * reset is overridden to do nothing. stop stops the base sequence first, then each substep in list
 * order.
 */
package com.welrora.vision.selfie.internal.domain.steps

import android.media.Image
import com.welrora.core.internal.Try
import com.welrora.vision.internal.SelfieAutomaticStepInteractor
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.domain.step.StepSequence
import com.welrora.vision.selfie.SelfieScannerStep

internal class SelfieSubstepSequence(
    private val substeps: List<SelfieAutomaticStepInteractor<SelfieScannerStep>>
) : StepSequence<SelfieScannerStep>(substeps) {

    override suspend fun process(input: Image): Try<StepResult> {
        super.process(input).let { result ->
            if (result.isSuccess) moveToNext()
            return result
        }
    }

    override fun reset() {
        //Stage should't be reset
    }

    override fun stop() {
        super.stop()
        substeps.forEach(SelfieAutomaticStepInteractor<SelfieScannerStep>::stop)
    }
}
