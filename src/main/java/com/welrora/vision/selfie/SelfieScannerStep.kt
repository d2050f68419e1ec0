package com.welrora.vision.selfie

/**
 * The selfie itself, then the two head turns of the liveness check.
 */
enum class SelfieScannerStep {
    SELFIE,
    TURN_HEAD_RIGHT,
    TURN_HEAD_LEFT
}
