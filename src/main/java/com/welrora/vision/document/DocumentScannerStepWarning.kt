/*
 * Lists the conditions that can be reported during a document capture step.
 */
package com.welrora.vision.document

enum class DocumentScannerStepWarning {
    DOCUMENT_TOO_DARK,
    DEVICE_NOT_STEADY,
    RECOGNITION_MODELS_NOT_DOWNLOADED,
    GOOGLE_PLAY_SERVICES_NOT_AVAILABLE,
}
