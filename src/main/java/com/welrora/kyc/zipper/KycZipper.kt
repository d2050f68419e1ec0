package com.welrora.kyc.zipper

import android.graphics.Bitmap
import com.welrora.kyc.KycInfo
import com.welrora.kyc.internal.DOCUMENT_VIDEO_FILE
import com.welrora.kyc.internal.KycInfoFormatter
import com.welrora.kyc.internal.KycResultListener
import com.welrora.kyc.internal.SELFIE_FILE
import com.welrora.kyc.internal.SELFIE_VIDEO_FILE
import com.welrora.kyc.internal.ZipStorage
import com.welrora.kyc.internal.validationErrors
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs valid KYC data into one zip: kyc.xml from the formatter, each image as JPEG under the path
 * the XML names, and the video files as they are.
 */
internal class KycZipper(
    private val formatter: KycInfoFormatter,
    private val storage: ZipStorage,
    private val tempFolder: File
) {

    /**
     * Reports the zip's URI or the error to the listener, then onDone. Data with validation errors
     * is not zipped.
     */
    fun zip(kycInfo: KycInfo, listener: KycResultListener) {
        try {
            if (kycInfo.validationErrors().isNotEmpty()) throw ZipperError.KycNotValid
            listener.onSuccess(kycInfo, writeZip(kycInfo))
        } catch (error: ZipperError) {
            listener.onError(kycInfo, error)
        }
        listener.onDone()
    }

    /**
     * The zip is built in a temporary file first, so ZipStorage gets it as one stream and checks
     * its size.
     */
    private fun writeZip(kycInfo: KycInfo) = File(tempFolder, "${UUID.randomUUID()}.zip").let { tempFile ->
        try {
            ZipOutputStream(tempFile.outputStream().buffered()).use { zip ->
                zip.put("kyc.xml", Deflater.DEFAULT_COMPRESSION) { write(formatter.format(kycInfo).toByteArray()) }
                kycInfo.document?.images?.forEach { zip.putImage("Documents/${it.uuid}.jpg", it.data) }
                kycInfo.document?.nfc?.photo?.let { zip.putImage("EmbeddedData/face.jpg", it) }
                kycInfo.document?.videoRecording?.let { zip.putFile(DOCUMENT_VIDEO_FILE, File(it.url)) }
                kycInfo.secondaryDocuments.forEach { document ->
                    document.images?.forEach { zip.putImage("Documents/${it.uuid}.jpg", it.data) }
                }
                kycInfo.selfie?.data?.let { zip.putImage(SELFIE_FILE, it) }
                kycInfo.selfie?.videoRecording?.let { zip.putFile(SELFIE_VIDEO_FILE, File(it.url)) }
            }
            tempFile.inputStream().use { storage.writeStream(it, UUID.randomUUID()) }
        } catch (e: IOException) {
            throw ZipperError.NotEnoughSpace
        } finally {
            tempFile.delete()
        }
    }

    private fun ZipOutputStream.put(name: String, level: Int, write: ZipOutputStream.() -> Unit) {
        setLevel(level)
        putNextEntry(ZipEntry(name))
        write()
        closeEntry()
    }

    /**
     * JPEG and video files are compressed already, so they are stored without compressing again.
     */
    private fun ZipOutputStream.putImage(name: String, bitmap: Bitmap) =
        put(name, Deflater.NO_COMPRESSION) { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, this) }

    private fun ZipOutputStream.putFile(name: String, file: File) =
        put(name, Deflater.NO_COMPRESSION) { file.inputStream().use { it.copyTo(this) } }
}
