package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.mrz.MrzInfo

/**
 * Detects the document on a frame of a step with automatic detection: its MRZ, or a warning when
 * the frame is not taken.
 */
internal interface DocumentDetectionSource {
    suspend fun detect(image: Image): MrzInfo
}
