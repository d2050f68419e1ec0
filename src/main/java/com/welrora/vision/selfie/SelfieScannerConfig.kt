package com.welrora.vision.selfie

import com.welrora.vision.RecordingType

/**
 * Face-scan-only mode takes the selfie with no liveness steps.
 */
data class SelfieScannerConfig(
    val faceScanOnlyModeEnabled: Boolean = false,
    val recordingType: RecordingType = RecordingType.VIDEO_ONLY,
    val livenessType: LivenessCheckType = LivenessCheckType.HEAD_TURN
)
