package com.welrora.vision.document.internal.domain

import android.media.Image
import com.welrora.core.mrz.MrzInfo

/**
 * Reads the MRZ of a document on a frame; null when none reads.
 */
internal interface DocumentMrzDetector {
    suspend fun detect(image: Image): MrzInfo?

    fun close()
}
