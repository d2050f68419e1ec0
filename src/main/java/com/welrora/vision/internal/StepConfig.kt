package com.welrora.vision.internal

/**
 * The step a scanner is on: its type, its position and whether it can detect on its own.
 */
data class StepConfig<SCANNER_STEP>(
    val stepType: SCANNER_STEP,
    val index: Int,
    val isAutomatic: Boolean
)
