/*
 * Turns the steadiness sensors' current reading into a thrown warning.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.internal.datasource.SteadyDataSource

/**
 * Warns DEVICE_NOT_STEADY while the device moves.
 */
internal class SteadyWarningInteractor(private val steadyDataSource: SteadyDataSource) {
    fun process() {
        // This throws instead of returning a value, so callers must catch VisionException.Warning.
        if (!steadyDataSource.isSteady) throw VisionException.Warning(listOf(DocumentScannerStepWarning.DEVICE_NOT_STEADY))
    }
}
