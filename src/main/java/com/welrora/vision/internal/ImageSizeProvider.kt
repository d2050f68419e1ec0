package com.welrora.vision.internal

import android.util.Size

/**
 * The size of a frame once turned upright: width and height swap for a quarter turn.
 */
class ImageSizeProvider {
    fun uprightSize(width: Int, height: Int, rotationDegrees: Int): Size =
        if (rotationDegrees % 180 == 0) Size(width, height) else Size(height, width)
}
