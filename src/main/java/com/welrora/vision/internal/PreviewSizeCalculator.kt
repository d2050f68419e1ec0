package com.welrora.vision.internal

import android.util.Size
import kotlin.math.min

internal class PreviewSizeCalculator {

    /**
     * @param previewSize camera initial preview size
     * @param maxSupportedSize max supported preview size
     *
     * @return preview size scaled by some ratio and adjusted to have dimensions as multiples of 16
     */
    fun calculateSize(previewSize: Size, maxSupportedSize: Size): Size {
        // Example: preview 1440x2560 with max 4000x3000 caps at 1080x1920, giving a ratio of 0.75,
        // then 1080x1920, then 1072x1920.
        val scaleRatio = calculateScaleRatio(previewSize, maxSupportedSize)

        val initialScaledWidth = previewSize.width * scaleRatio
        val initialScaledHeight = previewSize.height * scaleRatio

        val adjustedSize = adjustSize(initialScaledWidth, initialScaledHeight)

        return adjustedSize
    }

    private fun adjustSize(initialScaledWidth: Float, initialScaledHeight: Float): Size {
        @Suppress("LocalVariableName")
        val _16f = 16f

        // Rounds down to a multiple of 16. Values below 16 become 0.
        val scaledWidth = initialScaledWidth - initialScaledWidth % _16f
        val scaledHeight = initialScaledHeight - initialScaledHeight % _16f

        return Size(scaledWidth.toInt(), scaledHeight.toInt())
    }

    private fun calculateScaleRatio(previewSize: Size, maxSupportedSize: Size): Float {
        @Suppress("LocalVariableName")
        val _1080f = 1080f
        @Suppress("LocalVariableName")
        val _1920f = 1920f

        val maxWidth = min(maxSupportedSize.width.toFloat(), _1080f)
        val maxHeight = min(maxSupportedSize.height.toFloat(), _1920f)

        // The width check comes first. When the width is too large, the smaller of the width and
        // height ratios applies.
        val scaleRatio = when {
            previewSize.width > maxWidth -> min(maxWidth / previewSize.width, maxHeight / previewSize.height)
            previewSize.height > maxHeight -> maxHeight / previewSize.height
            else -> 1f
        }
        return scaleRatio
    }
}
