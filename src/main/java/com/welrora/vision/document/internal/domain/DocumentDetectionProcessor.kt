package com.welrora.vision.document.internal.domain

import android.media.Image
import com.welrora.vision.ScannerImage
import com.welrora.vision.internal.DetectionAreaProvider
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.MrzExtractionStep

/**
 * The step's image from a frame: the whole frame, and the document's detection area cut out of it.
 */
internal class DocumentDetectionProcessor(
    private val detectionAreaProvider: DetectionAreaProvider,
    private val mrzExtractionStep: MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>
) {
    suspend fun process(image: Image): ScannerImage = mrzExtractionStep.process(image to detectionAreaProvider.contentDetectionArea())
}
