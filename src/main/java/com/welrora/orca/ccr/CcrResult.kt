/*
 * Holds what a successful flow returns: selfie image, video recording and device metadata.
 */
package com.welrora.orca.ccr

import android.graphics.Bitmap
import com.welrora.core.DeviceMetadata
import com.welrora.core.VideoRecording

data class CcrResult(
    val image: Bitmap,
    val video: VideoRecording,
    val metadata: DeviceMetadata,
)
