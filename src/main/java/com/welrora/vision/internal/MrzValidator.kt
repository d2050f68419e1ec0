package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError

/**
 * Fails a step whose MRZ failed any of its own checks (check digits, dates, countries).
 */
internal class MrzValidator : DocumentStepValidator {
    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> {
        val mrz = (stepResult as? MrzScan.MrzScanResult)?.mrz ?: return setOf()
        return if (mrz.validationErrors.isEmpty()) setOf() else setOf(DocumentValidationError.MRZ_NOT_VALID)
    }
}
