/*
 * Reasons a step action or content detection area is rejected.
 */
package com.welrora.vision.document

enum class DocumentScannerStepError {
    TAKE_SNAPSHOT_NOT_ALLOWED,
    RESET_CURRENT_STEP_NOT_ALLOWED,
    MOVE_TO_NEXT_STEP_NOT_ALLOWED,
    INVALID_CONTENT_DETECTION_AREA
}
