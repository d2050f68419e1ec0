package com.welrora.nfc.internal

import com.welrora.nfc.NfcDataGroup
import org.jmrtd.lds.ChipAuthenticationInfo
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG15File
import java.security.PublicKey

/**
 * The files read from one chip, each read at most once. Files the chip doesn't have read as null.
 */
class NfcChipFileSystem internal constructor(
    private val fileOpener: FileOpener,
) {
    private val files = linkedMapOf<FileHandle, ByteArray?>()

    internal fun read(file: FileHandle): ByteArray? =
        files.getOrPut(file) { fileOpener.openFile(file)?.use { it.readBytes() } }

    /**
     * The data groups read so far, in reading order.
     */
    internal val dataGroups: List<NfcDataGroup>
        get() = files.mapNotNull { (file, bytes) ->
            bytes?.takeIf { file.groupNumber > 0 }?.let { NfcDataGroup(file.groupNumber, it) }
        }

    private val dg14: DG14File? by lazy { read(DG14)?.let { DG14File(it.inputStream()) } }

    /**
     * The chip authentication keys of DG14, each with the protocol listed for its key id.
     */
    val securityInfos: List<SecurityInfo>
        get() {
            val file = dg14 ?: return emptyList()
            return file.chipAuthenticationPublicKeyInfos.mapNotNull { keyInfo ->
                val info: ChipAuthenticationInfo = file.chipAuthenticationInfos.firstOrNull {
                    it.keyId == keyInfo.keyId || file.chipAuthenticationInfos.size == 1
                } ?: return@mapNotNull null
                SecurityInfo(info.objectIdentifier, info.version, keyInfo.keyId, keyInfo.subjectPublicKey)
            }
        }

    /**
     * The Active Authentication key of DG15, and the signature algorithm DG14 names for it.
     */
    internal val activeAuthenticationKey: PublicKey?
        get() = read(DG15)?.let { DG15File(it.inputStream()).publicKey }

    internal val activeAuthenticationAlgorithmOid: String?
        get() = dg14?.activeAuthenticationInfos?.firstOrNull()?.signatureAlgorithmOID

    internal companion object {
        val DG14 = FileHandle(0x010E, 14)
        val DG15 = FileHandle(0x010F, 15)
    }
}
