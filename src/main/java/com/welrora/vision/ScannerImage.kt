package com.welrora.vision

import android.graphics.Bitmap

/**
 * The full camera frame of a capture and the part of it cut out around the detected content.
 */
data class ScannerImage(
    val full: Bitmap,
    val cropped: Bitmap
)
