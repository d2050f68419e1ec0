package com.welrora.vision.selfie

/**
 * The liveness check that follows the selfie; HEAD_TURN asks for a turn to each side.
 */
enum class LivenessCheckType {
    HEAD_TURN
}
