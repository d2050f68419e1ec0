package com.welrora.vision.internal

import com.welrora.vision.internal.camera.CameraController
import com.welrora.vision.internal.camera.CameraInfoProvider

/**
 * What the scanner screen takes from the camera: its frames and their sizes.
 */
internal class VisionModule {
    fun provideImageProducer(camera: CameraController) = ImageProducer(camera)

    fun provideVisionInfo(cameraInfoProvider: CameraInfoProvider) = VisionInfo(
        cameraInfoProvider.imageSize,
        cameraInfoProvider.previewSize,
        cameraInfoProvider.isPortrait,
        cameraInfoProvider.rotationDegrees
    )
}
