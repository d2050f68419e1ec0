package com.welrora.vision.internal

import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.ScannerImage

/**
 * Results of a document step that looked for an MRZ.
 */
sealed class MrzScan : StepResult {
    /** The step's image with the MRZ read from it. */
    data class MrzScanResult(override val image: ScannerImage, val mrz: MrzInfo) : MrzScan()
}
