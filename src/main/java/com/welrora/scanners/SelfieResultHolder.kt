package com.welrora.scanners

import android.graphics.Bitmap
import com.welrora.core.VideoRecording
import com.welrora.scanners.config.ImageReturnType
import java.util.Date

/**
 * Container class that holds the selfie scanner results.
 */
data class SelfieResultHolder(
    var image: Bitmap? = null,
    var videoRecording: VideoRecording? = null,
    var location: Pair<Double, Double>? = null,
    var timestamp: Date? = null,
    var imageReturnType: ImageReturnType = ImageReturnType.BASE_64
)
