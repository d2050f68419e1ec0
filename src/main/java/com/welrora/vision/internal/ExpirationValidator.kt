/*
 * Reports DOCUMENT_EXPIRED for machine-readable travel document MRZ data whose expiration date
 * falls before midnight on the day the validator was created. Dates flagged with
 * INVALID_EXPIRATION_DATE are not judged here. Any other result passes with an empty set.
 */
package com.welrora.vision.internal

import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError
import java.util.Calendar
import java.util.Date

internal class ExpirationValidator : DocumentStepValidator {

    /**
     * Computed once at construction in the default time zone, so every later call compares against
     * that same midnight.
     */
    private val startOfToday: Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    private fun isDocumentExpired(documentInfo: MrtdMrzInfo): Boolean {
        // The comparison is strict. A document expiring today at 00:00 is not before startOfToday,
        // so it is still accepted.
        return !documentInfo.validationErrors.contains(MrtdMrzInfoValidationError.INVALID_EXPIRATION_DATE) &&
            documentInfo.expirationDate.before(startOfToday)
    }

    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> {
        // Non-MRTD MRZ info and non-MRZ results fall through to the empty set.
        when (val mrzInfo = (stepResult as? MrzScan.MrzScanResult)?.mrz) {
            is MrtdMrzInfo -> {
                if (isDocumentExpired(mrzInfo)) {
                    return setOf(DocumentValidationError.DOCUMENT_EXPIRED)
                }
            }
        }
        return setOf()
    }
}
