package com.welrora.vision.internal

import com.welrora.vision.internal.camera.CameraController

/**
 * Starts and stops the camera's frames.
 */
class ImageProducer(private val camera: CameraController) {
    fun start() = camera.open()

    fun stop() = camera.close()
}
