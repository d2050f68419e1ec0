package com.welrora.nfc.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/**
 * Decodes with the platform decoder, which reads JPEG; a JPEG 2000 image (image/jp2) has no
 * platform decoder and gives null.
 */
internal class NfcImageConverterInternal : NfcImageConverter {
    override fun convert(inputStream: InputStream, mimeType: String): Bitmap? =
        BitmapFactory.decodeStream(inputStream)
}
