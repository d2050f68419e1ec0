/*
 * Turns the device's steadiness into selfie warnings. isSteady is read anew on each call and gives
 * an empty list or just DEVICE_NOT_STEADY; the Unit input plays no part.
 */
package com.welrora.vision.internal

import com.welrora.vision.internal.datasource.SteadyDataSource
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * The selfie's steadiness warning: DEVICE_NOT_STEADY while the device moves.
 */
internal class SelfieFaceDetector(
    private val steadyDataSource: SteadyDataSource
) : MrzExtractionStep<Unit, List<SelfieScannerWarning>> {
    override suspend fun process(input: Unit): List<SelfieScannerWarning> =
        if (steadyDataSource.isSteady) emptyList() else listOf(SelfieScannerWarning.DEVICE_NOT_STEADY)
}
