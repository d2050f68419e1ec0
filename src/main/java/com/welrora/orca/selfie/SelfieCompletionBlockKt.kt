@file:JvmName("SelfieCompletionBlockKt")

package com.welrora.orca.selfie

import com.welrora.kyc.Attachment
import com.welrora.vision.selfie.SelfieScannerResult

/**
 * Replaces every part of the selfie with the scan's: the full frame, when and where it was taken,
 * and the liveness video.
 */
fun Attachment.Selfie.fill(result: SelfieScannerResult) {
    data = result.image.full
    timestamp = result.metadata.timestamp.time
    location = result.metadata.location
    videoRecording = result.videoRecording
}
