/*
 * Declares how temporary and result media files are created for video or audio, and how the
 * temporary ones are deleted.
 */
package com.welrora.vision.internal

import java.io.File
import java.io.IOException

interface MediaFileStore {

    enum class MediaType {
        VIDEO,
        AUDIO
    }

    fun createTempFile(type: MediaType): File

    @Throws(IOException::class)
    fun createResultFile(type: MediaType): File

    fun deleteTempFiles()
}
