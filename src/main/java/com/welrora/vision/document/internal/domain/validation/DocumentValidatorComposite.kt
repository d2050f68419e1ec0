/*
 * Runs each validator in list order on the same step result and config, and merges their error
 * sets into one. An error found by several validators appears only once, and an empty validator
 * list gives an empty set.
 */
package com.welrora.vision.document.internal.domain.validation

import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError
import com.welrora.vision.internal.DocumentStepValidator
import com.welrora.vision.internal.StepConfig
import com.welrora.vision.internal.StepResult

/**
 * Every check of a taken step: the errors any of them finds.
 */
internal class DocumentValidatorComposite(private val validators: List<DocumentStepValidator>) : DocumentStepValidator {
    override suspend fun validate(stepResult: StepResult, stepConfig: StepConfig<DocumentScannerStep>): Set<DocumentValidationError> =
        validators.flatMap { it.validate(stepResult, stepConfig) }.toSet()
}
