package com.welrora.vision.selfie

import com.welrora.core.VideoRecording
import com.welrora.vision.ScannerImage
import com.welrora.vision.ScannerMetadata

/**
 * The selfie image, when and where it was taken, and the liveness video when one was recorded.
 */
data class SelfieScannerResult(
    val image: ScannerImage,
    val metadata: ScannerMetadata,
    val videoRecording: VideoRecording? = null
)
