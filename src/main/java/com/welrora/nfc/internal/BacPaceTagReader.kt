/*
 * Runs one travel-document chip read for BaseTagReader. onTagConnected opens a PassportService on
 * the connected tag, plus a chip file system whose reads go through open. performRead then
 * authenticates and decodes the data groups into data. paceResult and mrzInfo are filled during
 * performRead and read later by getSecurityChecks and getDocumentSummary, so before that point
 * those methods see null and fall back.
 */
package com.welrora.nfc.internal

import com.welrora.core.mrz.MrzInfo
import com.welrora.nfc.ExtraNfcScannerConfig
import com.welrora.nfc.NfcData
import com.welrora.nfc.NfcDataGroup
import com.welrora.nfc.NfcScannerSecurityKey
import com.welrora.nfc.PersonalDetails
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.ISO7816
import org.jmrtd.AccessKeySpec
import org.jmrtd.BACKey
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.protocol.PACEResult
import java.io.InputStream

/**
 * Reads travel documents (ICAO 9303). PACE runs when EF.CardAccess offers it, preferring ECDH
 * configurations; otherwise BAC, which only a BAC key can open. Then DG1 (MRZ), DG2 (face image)
 * and DG11 (personal number) are read; DG12, DG14 and DG15 join the raw data groups.
 */
internal class BacPaceTagReader(
    private val key: NfcScannerSecurityKey,
    private val extraConfig: ExtraNfcScannerConfig?,
    private val imageConverter: NfcImageConverter,
) : BaseTagReader(key) {

    private val analytics = NfcAnalyticsTracker()
    private lateinit var service: PassportService
    private lateinit var fileSystem: NfcChipFileSystem
    /**
     * Stays null when BAC ran instead of PACE, and PaceAuthenticator receives it as it is.
     */
    private var paceResult: PACEResult? = null
    private var mrzInfo: MRZInfo? = null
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

    /**
     * Authentication must come first, because the file reads after it run over the secure
     * messaging it sets up. DG1 is the only required group: a missing DG1 fails the read with the
     * file-not-found status, while a missing DG2 or DG11 only leaves its entry out of data.
     */
    override fun performRead() {
        authenticate()
        val dg1 = fileSystem.read(DG1) ?: throw CardServiceException("DG1 missing", ISO7816.SW_FILE_NOT_FOUND.toInt())
        val mrz = DG1File(dg1.inputStream()).mrzInfo
        mrzInfo = mrz
        // The MRZ_INFO entry is added only when the trimmed MRZ text parses; otherwise the read
        // goes on without it.
        MrzInfo.create(mrz.toString().trim())?.let { data += NfcData(NfcData.NfcDataType.MRZ_INFO, it) }
        // Only the first image of the first face that has one is kept. A null at any step,
        // including a failed conversion, adds no PHOTO.
        fileSystem.read(DG2)
            ?.let { DG2File(it.inputStream()).faceInfos.flatMap { face -> face.faceImageInfos }.firstOrNull() }
            ?.let { imageConverter.convert(it.imageInputStream, it.mimeType) }
            ?.let { data += NfcData(NfcData.NfcDataType.PHOTO, it) }
        fileSystem.read(DG11)
            ?.let { DG11File(it.inputStream()).personalNumber }
            ?.let { data += NfcData(NfcData.NfcDataType.PERSONAL_DETAILS, PersonalDetails(it)) }
    }

    override fun readDataGroups(): List<NfcDataGroup> {
        // These reads are made only so that the file system records the groups. Their results are
        // dropped, and the returned list is whatever fileSystem collected.
        listOf(DG12, NfcChipFileSystem.DG14, NfcChipFileSystem.DG15).forEach { fileSystem.read(it) }
        return fileSystem.dataGroups
    }

    override fun getData(): List<NfcData> = data

    /**
     * mrzInfo is null until DG1 is read, so the analytics calls made during authentication report
     * MRTD and the configured issuing country.
     */
    override fun getDocumentSummary() = TagReaderService.DocumentSummary(
        nfcDocumentType = mrzInfo?.documentCode ?: "MRTD",
        issuingCountry = mrzInfo?.issuingState ?: extraConfig?.issuingCountry,
        documentType = extraConfig?.documentType,
    )

    override fun getSecurityChecks(): List<SecurityCheck> = listOf(
        PaceAuthenticator(paceResult, fileSystem),
        CardAccessCheck(fileSystem, service, DefaultSignatureVerifier()),
        ChipAuthenticationCheck(fileSystem, ChipSecurityService(service)),
    )

    override fun getAnalytics(): NfcAnalyticsTracker = analytics

    private fun authenticate() {
        val paceInfos = open(CARD_ACCESS)
            ?.use { CardAccessFile(it).securityInfos.filterIsInstance<PACEInfo>() }
            .orEmpty()
            .sortedWith(PaceInfoComparator())
        // The last entry after sorting is the one tried, and every offered identifier is reported
        // as available. With no EF.CardAccess, or no PACEInfo in it, the list is empty and BAC
        // runs.
        val paceInfo = paceInfos.lastOrNull()
        if (paceInfo != null) {
            val protocol = TagReaderService.AuthProtocol.Pace().apply {
                availableConfigs = paceInfos.map { it.objectIdentifier }
                selectedConfig = paceInfo.objectIdentifier
            }
            authenticate(protocol) {
                paceResult = service.doPACE(
                    paceKey(),
                    paceInfo.objectIdentifier,
                    PACEInfo.toParameterSpec(paceInfo.parameterId),
                    paceInfo.parameterId,
                )
                // After PACE the applet is selected with true, which tells jmrtd that PACE secure
                // messaging is already in place.
                service.sendSelectApplet(true)
            }
        } else {
            val bacKey = key as? NfcScannerSecurityKey.BacKey
                ?: throw NfcException.NotSupported("No PACE in EF.CardAccess, and a ${key.javaClass.simpleName} can't run BAC")
            // For BAC the applet is selected first, with false, and BAC then runs in it.
            service.sendSelectApplet(false)
            authenticate(TagReaderService.AuthProtocol.Bac) {
                service.doBAC(BACKey(bacKey.documentNumber, bacKey.birthDate, bacKey.expiryDate))
            }
        }
    }

    /**
     * Wraps one authentication attempt in analytics. A start is reported, then either a failure
     * with the exception, which is rethrown unchanged, or a success, which is never reported after
     * a throw.
     */
    private fun authenticate(protocol: TagReaderService.AuthProtocol, block: () -> Unit) {
        analytics.onAuthStart(getDocumentSummary(), protocol)
        try {
            block()
        } catch (exception: Exception) {
            analytics.onAuthFailure(getDocumentSummary(), protocol, exception)
            throw exception
        }
        analytics.onAuthSuccess(getDocumentSummary(), protocol)
    }

    /**
     * A BacKey becomes an MRZ-based PACE key and a PaceKey becomes a CAN key. A BapKey fails as
     * not supported, and so does any non-BacKey when the chip offers no PACE.
     */
    private fun paceKey(): AccessKeySpec = when (val key = key) {
        is NfcScannerSecurityKey.BacKey -> PACEKeySpec.createMRZKey(BACKey(key.documentNumber, key.birthDate, key.expiryDate))
        is NfcScannerSecurityKey.PaceKey -> PACEKeySpec.createCANKey(key.canNumber)
        is NfcScannerSecurityKey.BapKey -> throw NfcException.NotSupported("A BAP key can't run PACE")
    }

    /**
     * A file the chip doesn't have (6A82) opens as null.
     */
    private fun open(file: FileHandle): InputStream? = try {
        service.getInputStream(file.fileId, PassportService.DEFAULT_MAX_BLOCKSIZE)
    } catch (exception: CardServiceException) {
        // Any other status word is rethrown.
        if (exception.sw == ISO7816.SW_FILE_NOT_FOUND.toInt()) null else throw exception
    }

    private companion object {
        val CARD_ACCESS = FileHandle(PassportService.EF_CARD_ACCESS)
        val DG1 = FileHandle(PassportService.EF_DG1, 1)
        val DG2 = FileHandle(PassportService.EF_DG2, 2)
        val DG11 = FileHandle(PassportService.EF_DG11, 11)
        val DG12 = FileHandle(PassportService.EF_DG12, 12)
    }
}
