/*
 * Runs one driving-licence chip read for BaseTagReader. onTagConnected opens a PassportService on
 * the tag. performRead then selects the licence application, runs BAP, builds a DefaultFileSystem
 * that shares the service's secure messaging wrapper, and reads through it. The chip file system
 * opens files only through licenceFiles, which is set only after authentication, so no file can be
 * read before that point. issuingCountry, taken from DG1, then replaces the configured country in
 * every later document summary.
 */
package com.welrora.nfc.internal

import android.graphics.BitmapFactory
import com.welrora.nfc.ExtraNfcScannerConfig
import com.welrora.nfc.IdlBasicInfo
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcDataGroup
import com.welrora.nfc.NfcScannerSecurityKey
import net.sf.scuba.smartcards.CardFileInputStream
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ISO7816
import org.jmrtd.DefaultFileSystem
import org.jmrtd.PassportService
import org.jmrtd.Util
import org.jmrtd.protocol.ReadBinaryAPDUSender
import java.io.InputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads driving licences (ISO 18013-3): selects the licence application, runs BAP with keys derived
 * like BAC's from a seed of the licence MRZ, then reads DG1 (holder and licence data) and DG6
 * (face image).
 */
internal class BapTagReader(
    private val key: NfcScannerSecurityKey.BapKey,
    private val extraConfig: ExtraNfcScannerConfig?,
) : BaseTagReader(key) {

    private val analytics = NfcAnalyticsTracker()
    private lateinit var service: PassportService
    private lateinit var fileSystem: NfcChipFileSystem
    private lateinit var licenceFiles: DefaultFileSystem
    private var issuingCountry: String? = null
    private val data = mutableListOf<NfcData>()

    override fun onTagConnected() {
        service = PassportService(
            isoDepTagService,
            PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
            PassportService.DEFAULT_MAX_BLOCKSIZE,
            false,
            false,
        )
        service.open()
        fileSystem = NfcChipFileSystem(object : FileOpener {
            override fun openFile(file: FileHandle): InputStream? = open(file)
        })
    }

    override fun performRead() {
        // SELECT with P1 0x04 picks the application by its identifier, and P2 0x0C asks for no
        // response data, so only the status word is checked.
        val select = service.transmit(CommandAPDU(ISO7816.CLA_ISO7816.toInt(), ISO7816.INS_SELECT_FILE.toInt(), 0x04, 0x0C, EDL_AID))
        // The ISO7816 constants are shorts. SW_NO_ERROR 0x9000 is a negative short whose toInt is
        // negative, so masking it with 0xFFFF gives 36864, which matches the unsigned sw.
        if (select.sw != (ISO7816.SW_NO_ERROR.toInt() and 0xFFFF)) {
            throw NfcException.NotSupported("No driving licence application (SW ${Integer.toHexString(select.sw)})")
        }
        getAnalytics().onAuthStart(getDocumentSummary(), TagReaderService.AuthProtocol.Bap)
        try {
            // The seed is the MRZ without its first character (the document discriminator).
            val seed = MessageDigest.getInstance("SHA-1").digest(key.mrz.drop(1).toByteArray()).copyOf(16)
            // SHA-1 gives 20 bytes and the first 16 form the seed. The encryption and MAC keys are
            // derived from that seed and passed to doBAC.
            service.doBAC(Util.deriveKey(seed, Util.ENC_MODE), Util.deriveKey(seed, Util.MAC_MODE))
            // jmrtd reads files under secure messaging only in the passport application it selects itself.
            licenceFiles = DefaultFileSystem(ReadBinaryAPDUSender(isoDepTagService), false).apply { wrapper = service.wrapper }
        } catch (exception: Exception) {
            // A failure is reported and rethrown unchanged; the success below is reported only
            // when nothing threw.
            getAnalytics().onAuthFailure(getDocumentSummary(), TagReaderService.AuthProtocol.Bap, exception)
            throw exception
        }
        getAnalytics().onAuthSuccess(getDocumentSummary(), TagReaderService.AuthProtocol.Bap)

        val dg1 = fileSystem.read(DG1) ?: throw CardServiceException("DG1 missing", ISO7816.SW_FILE_NOT_FOUND.toInt())
        // From here on getDocumentSummary reports the chip's country; before this, including
        // during BAP, it falls back to the configured one.
        issuingCountry = dg1.text(TAG_ISSUING_COUNTRY)
        // Absent names and licence number become empty strings, while absent or unparseable dates
        // stay null. For example, date bytes 31 12 19 90 print as 31121990 and parse as 31
        // December 1990.
        data += NfcData(
            NfcData.NfcDataType.IDL_BASIC_INFO,
            IdlBasicInfo(
                firstName = dg1.text(TAG_OTHER_NAMES).orEmpty(),
                lastName = dg1.text(TAG_FAMILY_NAME).orEmpty(),
                birthDate = dg1.date(TAG_BIRTH_DATE),
                birthPlace = dg1.text(TAG_BIRTH_PLACE),
                documentNumber = dg1.text(TAG_LICENCE_NUMBER).orEmpty(),
                issueDate = dg1.date(TAG_ISSUE_DATE),
                expirationDate = dg1.date(TAG_EXPIRY_DATE),
            ),
        )
        // The face image is a JPEG inside the biometric template; it starts at its SOI marker.
        fileSystem.read(DG6)?.let { dg6 ->
            val start = dg6.indexOf(JPEG_SOI)
            // If there is no SOI marker, or the image can't be decoded, the result is null and no
            // PHOTO is added.
            if (start >= 0) BitmapFactory.decodeByteArray(dg6, start, dg6.size - start) else null
        }?.let { data += NfcData(NfcData.NfcDataType.PHOTO, it) }
    }

    override fun readDataGroups(): List<NfcDataGroup> = fileSystem.dataGroups

    override fun getData(): List<NfcData> = data

    override fun getDocumentSummary() = TagReaderService.DocumentSummary(
        nfcDocumentType = "IDL",
        issuingCountry = issuingCountry ?: extraConfig?.issuingCountry,
        documentType = extraConfig?.documentType,
    )

    /**
     * No chip security checks run for driving licences.
     */
    override fun getSecurityChecks(): List<SecurityCheck> = emptyList()

    override fun getAnalytics(): NfcAnalyticsTracker = analytics

    /**
     * The value of a short data object: [tag], one length byte, the value; null when absent.
     */
    private fun ByteArray.value(tag: ByteArray): ByteArray? {
        val index = indexOf(tag)
        // At least one byte must follow the tag to hold the length, so a tag in the last bytes
        // counts as absent.
        if (index < 0 || index + tag.size >= size) return null
        // The length byte is read unsigned, so 0x81 means 129 rather than -127.
        val length = this[index + tag.size].toInt() and 0xFF
        val start = index + tag.size + 1
        // A length that runs past the end is cut to what remains. For example, 5F 04 03 44 4F 45
        // with tag 5F 04 gives index 0, length 3, start 3 and the bytes 44 4F 45.
        return copyOfRange(start, minOf(start + length, size))
    }

    /**
     * The value is decoded as UTF-8 and trimmed, so padding spaces are dropped.
     */
    private fun ByteArray.text(tag: ByteArray): String? = value(tag)?.toString(Charsets.UTF_8)?.trim()

    /**
     * Dates are four BCD bytes, DDMMYYYY.
     */
    private fun ByteArray.date(tag: ByteArray): Date? = value(tag)
        ?.joinToString("") { "%02x".format(it) }
        ?.let { runCatching { SimpleDateFormat("ddMMyyyy", Locale.ROOT).apply { isLenient = false }.parse(it) }.getOrNull() }

    /**
     * Each open selects the file and streams it through licenceFiles, so reads run under the BAP
     * secure messaging. A missing file (6A82) opens as null, and other status words are rethrown.
     */
    private fun open(file: FileHandle): InputStream? = try {
        licenceFiles.selectFile(file.fileId)
        CardFileInputStream(PassportService.DEFAULT_MAX_BLOCKSIZE, licenceFiles)
    } catch (exception: CardServiceException) {
        if (exception.sw == ISO7816.SW_FILE_NOT_FOUND.toInt()) null else throw exception
    }

    private companion object {
        val EDL_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x48, 0x02, 0x00)
        val DG1 = FileHandle(0x0001, 1)
        val DG6 = FileHandle(0x0006, 6)
        val TAG_ISSUING_COUNTRY = byteArrayOf(0x5F, 0x03)
        val TAG_FAMILY_NAME = byteArrayOf(0x5F, 0x04)
        val TAG_OTHER_NAMES = byteArrayOf(0x5F, 0x05)
        val TAG_BIRTH_DATE = byteArrayOf(0x5F, 0x06)
        val TAG_BIRTH_PLACE = byteArrayOf(0x5F, 0x07)
        val TAG_ISSUE_DATE = byteArrayOf(0x5F, 0x0A)
        val TAG_EXPIRY_DATE = byteArrayOf(0x5F, 0x0B)
        val TAG_LICENCE_NUMBER = byteArrayOf(0x5F, 0x0E)
        val JPEG_SOI = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())
    }
}
