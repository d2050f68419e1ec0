/*
 * Callback contract a scanner drives while it moves through steps of type SCANNER_STEP. Step and
 * whole-scanner outcomes arrive wrapped in Try.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.Try

internal interface ScannerListener<SCANNER_STEP> {

    val scannerLevelCallbacksAllowed: Boolean

    fun onScannerResult(result: Try<ScannerResult>)

    fun onStart()

    fun onStepsSizeUpdate(size: Int)

    fun onStepUpdate(step: SCANNER_STEP)

    fun onStepResult(result: Try<StepResult>)

    fun onMoveToNextStep()

    fun onTakeSnapshot()

    fun onResetCurrentStep(step: SCANNER_STEP)
}
