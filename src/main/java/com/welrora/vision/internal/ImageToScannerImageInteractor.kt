package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.ScannerImage

/**
 * Makes the step's image from a frame: the whole frame upright, and the box cut out of it.
 */
internal class ImageToScannerImageInteractor(
    private val imageCropper: ImageCropper,
    private val imageSizeProvider: ImageSizeProvider,
    private val visionInfo: VisionInfo
) : MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> {
    override suspend fun process(input: Pair<Image, MrzBox>): ScannerImage {
        val (image, box) = input
        val full = imageCropper.toBitmap(
            image,
            imageSizeProvider.uprightSize(image.width, image.height, visionInfo.rotationDegrees)
        )
        return ScannerImage(full, imageCropper.crop(full, box))
    }
}
