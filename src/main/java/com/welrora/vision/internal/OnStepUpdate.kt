/*
 * Scanner event that carries one step's configuration and its timestamp.
 */
package com.welrora.vision.internal

internal data class OnStepUpdate<SCANNER_STEP>(
    val stepConfig: StepConfig<SCANNER_STEP>,
    override val timestamp: Long
) : ScannerEvent(timestamp)
