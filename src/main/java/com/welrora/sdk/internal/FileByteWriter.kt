/*
 * Saves bytes to a named file on the IO dispatcher and returns its absolute path.
 */
package com.welrora.sdk.internal

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileByteWriter(private val destFolder: File) : Backoff {
    override suspend fun writeFile(
        fileName: String,
        bytes: ByteArray
    ): String = withContext(Dispatchers.IO) {
        // mkdirs runs on each call; writeBytes overwrites an existing file.
        val file = File(destFolder.apply { mkdirs() }, fileName)
        file.writeBytes(bytes)

        file.absolutePath
    }
}
