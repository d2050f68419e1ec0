package com.welrora.adapters.serialization

import android.content.Context
import android.graphics.Bitmap
import com.welrora.core.FourthlineFileManager
import java.io.File
import java.util.UUID

/**
 * Writes images as JPEG files into the SDK's directory, so deleteFourthlineFiles removes them.
 */
class BitmapSerializer(private val context: Context) {

    /**
     * Each call writes a new file with a random name and returns it.
     */
    fun serialize(bitmap: Bitmap): File {
        val directory = File(FourthlineFileManager.getFourthlineDirectory(context)).apply { mkdirs() }
        val file = File(directory, "${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
