/*
 * Creates the files a scan records into and cleans up the temporary ones. Each temp file joins
 * tempFiles when it is made, so deleteTempFiles removes only those; result files are not tracked
 * and outlive it.
 */
package com.welrora.vision.internal

import android.content.Context
import java.io.File

/**
 * Temp files in the app's cache folder, result files in its files folder.
 */
internal class MediaFileStoreImpl(private val context: Context) : MediaFileStore {
    private val tempFiles = mutableListOf<File>()

    override fun createTempFile(type: MediaFileStore.MediaType): File =
        File.createTempFile("scan_", type.extension(), context.cacheDir).also { tempFiles += it }

    override fun createResultFile(type: MediaFileStore.MediaType): File =
        File(context.filesDir, "scan_${System.currentTimeMillis()}${type.extension()}").apply { createNewFile() }

    override fun deleteTempFiles() {
        // A file that fails to delete is passed over without a report, and the clear below still
        // drops it from the list.
        tempFiles.forEach(File::delete)
        tempFiles.clear()
    }

    private fun MediaFileStore.MediaType.extension() = when (this) {
        MediaFileStore.MediaType.VIDEO -> ".mp4"
        MediaFileStore.MediaType.AUDIO -> ".m4a"
    }
}
