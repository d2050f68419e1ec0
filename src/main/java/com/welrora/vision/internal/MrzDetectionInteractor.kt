package com.welrora.vision.internal

import android.media.Image
import com.google.mlkit.vision.common.InputImage

/**
 * Wraps a camera image for ML Kit, turned as the camera's images are.
 */
class MrzDetectionInteractor(private val visionInfo: VisionInfo) {
    fun toMlKitFrame(image: Image): Frame = Frame(InputImage.fromMediaImage(image, visionInfo.rotationDegrees))
}
