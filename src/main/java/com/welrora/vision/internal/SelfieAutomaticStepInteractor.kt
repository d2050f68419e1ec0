package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try

/**
 * One automatic step: looks at each camera image until it can take the step's picture. A failure
 * carries the warnings that kept it from doing so.
 */
interface SelfieAutomaticStepInteractor<SCANNER_STEP> {
    val step: SCANNER_STEP

    suspend fun process(input: Image): Try<StepResult>

    fun stop()
}
