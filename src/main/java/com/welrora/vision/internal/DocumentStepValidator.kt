/*
 * Narrows the generic StateFactory contract to document scanner steps that report document
 * validation errors.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentValidationError

internal interface DocumentStepValidator : StateFactory<DocumentScannerStep, DocumentValidationError>
