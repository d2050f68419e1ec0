package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError

/**
 * Reports MRZ_NOT_DETECTED for a step of the side with the MRZ taken without reading it.
 */
internal class DocumentSideValidator : DocumentStepValidator {
    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> =
        if (stepConfig.isAutomatic && stepResult !is MrzScan.MrzScanResult) setOf(DocumentValidationError.MRZ_NOT_DETECTED) else setOf()
}
