package com.welrora.vision.internal

import android.annotation.TargetApi
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle

internal class FocusAreaCalculator(
    private val cameraCharacteristics: CameraCharacteristics
) {

    /**
     * Returns null if the sensor active array size is unavailable, or if the mapped area is empty
     * or starts left of or above the sensor origin.
     */
    @TargetApi(21)
    fun calculateFocusArea(focusArea: Rect, cameraPreviewRect: Rect, orientationHint: Int): MeteringRectangle? {
        // The goal here is to translate, rotate, and scale the focusArea so that its coordinate system
        // matches the sensor's coordinate system.
        val sensorArrayRect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
            ?: return null

        // Only 90 and 270 swap the axes. 0 and 180 keep the preview's width and height.
        val cameraPreviewInSensorOrientation = if (orientationHint == 90 || orientationHint == 270) {
            // If sensor and phone orientation don't align, swap the width and height of the camera preview
            Rect(
                cameraPreviewRect.top,
                cameraPreviewRect.left,
                cameraPreviewRect.bottom,
                cameraPreviewRect.right
            )
        } else {
            cameraPreviewRect
        }
        val sensorAspectRatio = sensorArrayRect.height().toFloat() / sensorArrayRect.width().toFloat()
        val cameraPreviewAspectRatio = cameraPreviewInSensorOrientation.height().toFloat() / cameraPreviewInSensorOrientation.width().toFloat()
        val isSensorRatioBigger = sensorAspectRatio > cameraPreviewAspectRatio
        // Sensor 4000x3000 (0.75) vs preview 1920x1080 (0.5625): sensor ratio is bigger, so scale
        // = 4000 / 1920 ≈ 2.08.
        val scaleRatio = if (isSensorRatioBigger) {
            sensorArrayRect.width().toFloat() / cameraPreviewInSensorOrientation.width().toFloat()
        } else {
            sensorArrayRect.height().toFloat() / cameraPreviewInSensorOrientation.height().toFloat()
        }

        // Make a Matrix that is essentially a translation that's the negative of the camera preview's center,
        // such that the preview rect is centered on (0,0).
        val translateAtOrigin = Matrix().apply {
            // The translation in the preview's coordinates
            setTranslate(-cameraPreviewRect.exactCenterX(), -cameraPreviewRect.exactCenterY())
        }
        // Centring on the origin first makes the rotation and scale below pivot on the preview
        // centre.
        val translatedFocusArea = copyAndMapRect(translateAtOrigin, focusArea)

        // Rotate focus area so that its orientation is the same as the sensor's orientation
        val rotation = Matrix().apply {
            // Rotating things in the android graphics API is clockwise, so the orientation hint is negated.
            setRotate(-orientationHint.toFloat())
        }
        val translatedAndRotatedFocusArea = copyAndMapRect(rotation, translatedFocusArea)

        val scaled = Matrix().apply {
            setScale(scaleRatio, scaleRatio)
        }
        val translatedAndRotatedAndScaledFocusArea = copyAndMapRect(scaled, translatedAndRotatedFocusArea)

        val translateToNormal = Matrix().apply {
            // Moves the origin-centred area onto the sensor array's centre.
            setTranslate(sensorArrayRect.exactCenterX(), sensorArrayRect.exactCenterY())
        }
        val translatedAndRotatedAndScaledAndTranslatedFocusArea = copyAndMapRect(translateToNormal,
            translatedAndRotatedAndScaledFocusArea
        )

        return if (!translatedAndRotatedAndScaledAndTranslatedFocusArea.isEmpty) {
            val left = translatedAndRotatedAndScaledAndTranslatedFocusArea.left
            val top = translatedAndRotatedAndScaledAndTranslatedFocusArea.top
            val width = translatedAndRotatedAndScaledAndTranslatedFocusArea.width()
            val height = translatedAndRotatedAndScaledAndTranslatedFocusArea.height()

            // An area past the left or top sensor edge is rejected, not clipped.
            if (left >= 0 && top >= 0) {
                if (width <= 0 || height <= 0) {
                    null
                } else {
                    MeteringRectangle(left, top, width, height, MeteringRectangle.METERING_WEIGHT_MAX - 1)
                }
            } else {
                null
            }
        } else {
            null
        }
    }
}
