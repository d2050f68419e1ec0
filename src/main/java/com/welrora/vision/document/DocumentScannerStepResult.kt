/*
 * Bundles one captured scanner image with its step metadata and validation errors.
 */
package com.welrora.vision.document

import com.welrora.vision.ScannerImage

data class DocumentScannerStepResult(
    val image: ScannerImage,
    val metadata: DocumentScannerStepMetadata,
    val validationErrors: Set<DocumentValidationError>,
)
