package com.welrora.vision.internal

import android.graphics.Bitmap
import android.media.Image
import android.util.Size

/**
 * Turns a frame into an upright bitmap and cuts boxes out of it.
 */
internal class ImageCropper(private val converter: ImageToBitmapConverter) {
    fun toBitmap(image: Image, size: Size): Bitmap = converter.toBitmap(image, size.width, size.height)

    /**
     * The box is clipped to the bitmap; an empty box gives the whole bitmap.
     */
    fun crop(bitmap: Bitmap, box: MrzBox): Bitmap {
        val left = box.left.coerceIn(0, bitmap.width)
        val top = box.top.coerceIn(0, bitmap.height)
        val right = box.right.coerceIn(left, bitmap.width)
        val bottom = box.bottom.coerceIn(top, bitmap.height)
        if (right == left || bottom == top) return bitmap
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }
}
