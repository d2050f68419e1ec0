/*
 * Copies zip data into a file named from a UUID inside a given folder and returns that file's URI.
 * Write failures are mapped to ZipperError, and a partial file is deleted first.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.zipper.ZipperError
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.UUID

private const val filePrefix = "kyc"

internal class ZipStorage(private val zipFilesFolder: File) {

    @Throws(ZipperError.NotEnoughSpace::class, ZipperError.ZipExceedMaximumSize::class)
    fun writeStream(inputStream: InputStream, zipUuid: UUID): URI {
        // For example, a UUID u gives "kyc" + u + ".zip"; the same UUID overwrites the same file.
        val zipFile = File(zipFilesFolder, "${filePrefix}$zipUuid.zip")
        val fos = try {
            zipFile.outputStream()
        } catch (e: IOException) {
            zipFile.delete()
            // Failing to open the file, for example for lack of space, is reported as
            // NotEnoughSpace.
            throw ZipperError.NotEnoughSpace
        }
        try {
            fos.use { output ->
                inputStream.copyTo(output)
            }
            // The limit is 209,715,200 bytes (200 MiB), checked only after the whole stream is
            // copied.
            if (zipFile.length() > 200 * 1024 * 1024) {
                zipFile.delete()
                throw ZipperError.ZipExceedMaximumSize
            }
            return zipFile.toURI()
        } catch (e: IOException) {
            zipFile.delete()
            throw ZipperError.NotEnoughSpace
        }
    }

    @Throws(ZipperError.NotEnoughSpace::class, ZipperError.ZipExceedMaximumSize::class)
    fun writeBytes(data: ByteArray, zipUuid: UUID = UUID.randomUUID()) =
        writeStream(data.inputStream(), zipUuid)

    companion object
}
