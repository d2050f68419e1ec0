package com.welrora.vision.internal

import android.util.Size

/**
 * Sizes of the open camera's streams and how its images are turned relative to the screen.
 */
data class VisionInfo(
    val imageReaderSize: Size,
    val previewSize: Size,
    val isPortrait: Boolean,
    val rotationDegrees: Int
)
