package com.welrora.vision.document

import com.welrora.core.DocumentType
import com.welrora.core.VideoDuration
import com.welrora.vision.RecordingType

/**
 * What to scan and how: angled steps add a tilted capture of each side; autoDetectStepDuration is
 * the seconds automatic detection is tried before a step falls back to manual capture.
 */
data class DocumentScannerConfig(
    val type: DocumentType,
    val includeAngledSteps: Boolean = true,
    val debugModeEnabled: Boolean = false,
    val recordingType: RecordingType = RecordingType.VIDEO_ONLY,
    val mrzValidationPolicy: MrzValidationPolicy = MrzValidationPolicy.NORMAL,
    val validationConfig: DocumentValidationConfig = DocumentValidationConfig(),
    val videoDuration: VideoDuration = VideoDuration.DEFAULT,
    val autoDetectStepDuration: Long = 10
)
