package com.welrora.vision.internal

/**
 * Codes carried by scanner exceptions.
 */
enum class ErrorCode {
    RECORDING_FAILED
}
