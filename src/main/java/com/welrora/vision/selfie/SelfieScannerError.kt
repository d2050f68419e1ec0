/*
 * The ways a selfie scan can fail, each passed to the callback's onFail.
 */
package com.welrora.vision.selfie

enum class SelfieScannerError {
    CAMERA_PERMISSION_NOT_GRANTED,
    RECORD_AUDIO_PERMISSION_NOT_GRANTED,
    CAMERA_NOT_AVAILABLE,
    RECORDING_FAILED,
    SCANNER_INTERRUPTED,
    UNKNOWN,
    TIMEOUT
}
