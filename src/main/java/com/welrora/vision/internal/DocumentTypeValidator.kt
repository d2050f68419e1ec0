/*
 * Flags an MRZ scan whose raw text length does not fit the document type given at construction.
 * validate looks only at MrzScan.MrzScanResult values and asks isMatchingType whether the raw MRZ
 * has the exact length tied to that type. A mismatch returns a single DOCUMENT_TYPE_INVALID error,
 * and a match returns an empty set.
 */
package com.welrora.vision.internal

import com.welrora.core.DocumentType
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError

internal class DocumentTypeValidator(
        private val documentType: DocumentType
) : DocumentStepValidator {

    // Checks the raw MRZ length expected for the document type
    private fun isMatchingType(mrz: MrzInfo, type: DocumentType): Boolean {
        return when (type) {
            DocumentType.ID_CARD,
            DocumentType.RESIDENCE_PERMIT -> mrz.rawMrz.length == 92

            DocumentType.FRENCH_ID_CARD -> mrz.rawMrz.length == 73

            DocumentType.PASSPORT -> mrz.rawMrz.length == 89

            DocumentType.DUTCH_DRIVERS_LICENSE -> mrz.rawMrz.length == 30
            // These types have no length rule, so any MRZ result scanned for them is reported as
            // an invalid type.
            DocumentType.DRIVERS_LICENSE,
            DocumentType.PAPER_ID,
            DocumentType.PROOF_OF_ADDRESS,
            DocumentType.TIN_REFERENCE_DOCUMENT -> false
        }
    }

    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> {
        // Any other result type, or a null mrz, passes with no errors.
        val mrz = (stepResult as? MrzScan.MrzScanResult)?.mrz ?: return setOf()
        if (isMatchingType(mrz, documentType)) return setOf()
        return setOf(
                DocumentValidationError.DOCUMENT_TYPE_INVALID
        )
    }
}
