/*
 * Wraps a step result together with the set of errors the composite validator finds for it. The
 * step is handed to the validators as a StepConfig. The wrapper exposes the wrapped result's
 * image, so it can still be used as a plain StepResult.
 */
package com.welrora.vision.document.internal.domain.validation

import com.welrora.vision.ScannerImage
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError
import com.welrora.vision.internal.StepConfig
import com.welrora.vision.internal.StepResult

/**
 * Validates a taken step's result; the result carries the errors found.
 */
internal class DocumentValidationPostProcessor(private val validator: DocumentValidatorComposite) {
    /**
     * StepConfig is built from the step, its index and its isAutoDetectAvailable flag, in that
     * order.
     */
    suspend fun process(stepResult: StepResult, step: DocumentScannerStep) = ValidatedStepResult(
        stepResult, validator.validate(stepResult, StepConfig(step, step.index, step.isAutoDetectAvailable))
    )

    data class ValidatedStepResult(val stepResult: StepResult, val errors: Set<DocumentValidationError>) : StepResult {
        override val image: ScannerImage get() = stepResult.image
    }
}
