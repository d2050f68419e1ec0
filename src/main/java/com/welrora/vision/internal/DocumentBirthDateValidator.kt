package com.welrora.vision.internal

import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError
import java.util.Calendar

/**
 * Fails a step whose MRZ holder is younger than minPersonAge today; a birth date the MRZ already
 * flagged invalid is not checked.
 */
internal class DocumentBirthDateValidator(private val minPersonAge: Int) : DocumentStepValidator {
    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> {
        val mrz = (stepResult as? MrzScan.MrzScanResult)?.mrz as? MrtdMrzInfo ?: return setOf()
        if (mrz.validationErrors.contains(MrtdMrzInfoValidationError.INVALID_BIRTH_DATE)) return setOf()
        val adultSince = Calendar.getInstance().apply {
            time = mrz.birthDate
            add(Calendar.YEAR, minPersonAge)
        }
        return if (adultSince.after(Calendar.getInstance())) setOf(DocumentValidationError.PERSON_NOT_ADULT) else setOf()
    }
}
