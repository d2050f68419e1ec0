package com.welrora.vision.internal.camera

/**
 * The open camera: streams its frames to the image data source while open, and to the video
 * recorder while that records.
 */
interface CameraController {
    fun open()

    fun close()

    fun triggerAutoFocus()
}
