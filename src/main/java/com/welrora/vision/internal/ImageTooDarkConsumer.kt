package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.document.DocumentScannerStepWarning

/**
 * Warns DOCUMENT_TOO_DARK on a frame without enough light to read.
 */
internal class ImageTooDarkConsumer(private val lightingChecker: SelfieLightingChecker) {
    suspend fun process(image: Image) {
        if (!lightingChecker.process(image)) throw VisionException.Warning(listOf(DocumentScannerStepWarning.DOCUMENT_TOO_DARK))
    }
}
