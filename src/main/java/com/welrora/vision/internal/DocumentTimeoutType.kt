package com.welrora.vision.internal

/**
 * The timeouts of a document step.
 */
internal enum class DocumentTimeoutType {
    STEP,
    AUTO_DETECTION,
    INVALID_DETECTION_AREA
}
