/*
 * Crops a camera image around one detected face and returns a successful step result holding a
 * scanner image. process reads the content detection area and lets the cropper correct it against
 * the face box. It then pairs the returned box with the original image for the scanner image
 * creator.
 */
package com.welrora.vision.selfie.internal.domain

import android.media.Image
import com.welrora.vision.ScannerImage
import com.welrora.vision.internal.DetectionAreaProvider
import com.welrora.vision.internal.IntelligentCropper
import com.welrora.vision.internal.MrzBox
import com.welrora.vision.internal.MrzExtractionStep
import com.welrora.vision.internal.StepResult
import com.welrora.vision.internal.SuccessStepResult
import com.welrora.vision.internal.FaceDetection

class SelfieCroppedScanner constructor(
    private val intelligentCropping: IntelligentCropper,
    private val scannerDetectionAreaProvider: DetectionAreaProvider,
    private val scannerImageCreator : MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>
) : MrzExtractionStep<Pair<Image, FaceDetection>, StepResult> {

    override fun start() = super.start()

    override fun stop() = super.stop()

    override suspend fun process(input: Pair<Image, FaceDetection>): StepResult {
        with(scannerDetectionAreaProvider.contentDetectionArea()) {
            // The same area is passed as both of the first two arguments, and this call's value is
            // what let receives.
            intelligentCropping.performCorrection(this, this, input.second.faceBox)
        }.let {
            return SuccessStepResult(scannerImageCreator.process(input.first to it))
        }
    }
}
