package com.welrora.nfc.internal

import android.graphics.Bitmap
import java.io.InputStream

/**
 * Decodes the face image stored on the chip.
 */
interface NfcImageConverter {

    /**
     * The image of [mimeType] in [inputStream], or null when it can't be decoded.
     */
    fun convert(inputStream: InputStream, mimeType: String): Bitmap?
}
