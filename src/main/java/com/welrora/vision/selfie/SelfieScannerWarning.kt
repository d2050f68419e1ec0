package com.welrora.vision.selfie

/**
 * Reasons a frame was not taken; the screen shows one message for each.
 */
enum class SelfieScannerWarning {
    FACE_NOT_IN_FRAME,
    FACE_NOT_DETECTED,
    FACE_TOO_CLOSE,
    FACE_TOO_FAR,
    FACE_YAW_TOO_BIG,
    EYES_CLOSED,
    DEVICE_NOT_STEADY
}
