package com.welrora.vision.document.internal.domain

import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.ScannerImage
import com.welrora.vision.internal.MrzScan
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.SuccessStepResult

/**
 * A taken step's result: its image, with the MRZ when one was read.
 */
internal class ScannerImageToDocumentStepResultInteractor {
    fun process(image: ScannerImage, mrz: MrzInfo?): StepResult =
        if (mrz != null) MrzScan.MrzScanResult(image, mrz) else SuccessStepResult(image)
}
