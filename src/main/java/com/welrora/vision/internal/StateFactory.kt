package com.welrora.vision.internal

/**
 * Checks a step result and gives the errors found, none when it passes.
 */
internal interface StateFactory<SCANNER_STEP, ERROR> {
    suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<SCANNER_STEP>): Set<ERROR>
}
