package com.welrora.vision.internal

import androidx.compose.ui.graphics.Matrix

/**
 * Maps the camera image onto the scanner's screen, the image stretched over it.
 */
internal class PreviewCalculator(private val visionInfo: VisionInfo) {
    fun imageToScreenCoordsMatrix(screenWidth: Int, screenHeight: Int) = Matrix().apply {
        scale(screenWidth / visionInfo.imageReaderSize.width.toFloat(), screenHeight / visionInfo.imageReaderSize.height.toFloat())
    }
}
