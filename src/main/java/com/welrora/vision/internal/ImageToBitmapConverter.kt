package com.welrora.vision.internal

import android.graphics.Bitmap
import android.media.Image
import java.io.Closeable

/**
 * Turns a camera image into an upright bitmap of the given size.
 */
internal interface ImageToBitmapConverter : Closeable {
    fun toBitmap(image: Image, width: Int, height: Int): Bitmap
}
