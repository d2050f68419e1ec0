/*
 * Maps a document-number check failure reported by the MRZ, of either the MRTD or the IDL kind, to
 * the single MRZ_NOT_VALID error. A result without an MRZ, or an MRZ without that failure, gives
 * no error.
 */
package com.welrora.vision.internal

import com.welrora.core.mrz.IdlMrzInfoValidationError
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError

/**
 * Reports MRZ_NOT_VALID for an MRZ whose document number fails its check digit.
 */
internal class DocumentNumberValidator : DocumentStepValidator {
    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> {
        val errors = (stepResult as? MrzScan.MrzScanResult)?.mrz?.validationErrors ?: return setOf()
        return if (MrtdMrzInfoValidationError.INVALID_DOCUMENT_NUMBER in errors || IdlMrzInfoValidationError.INVALID_DOCUMENT_NUMBER in errors) {
            setOf(DocumentValidationError.MRZ_NOT_VALID)
        } else setOf()
    }
}
