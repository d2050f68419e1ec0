package com.welrora.nfc.internal

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import net.sf.scuba.data.Gender
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.math.ec.ECPoint
import org.jmrtd.Util
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SecurityInfo
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.imageio.ImageIO

/**
 * Stand-in of a travel document or driving licence chip behind IsoDep: it answers SELECT of its
 * [application], READ BINARY, GET CHALLENGE and EXTERNAL AUTHENTICATE from its [files] (file id to
 * content) and the BAC key seed it was issued with. It runs the chip's half of BAC (ICAO 9303-11),
 * which a licence's BAP (ISO 18013-3) runs too with its own seed: a cryptogram made with another key
 * is answered with 6300; after a matching one every command must come with 3DES secure messaging,
 * and every answer goes back the same way. A chip issued with a [can] also runs the chip's half of
 * PACE with it (generic mapping on NIST P-256, AES-128, which its EF.CardAccess offers), followed
 * by AES secure messaging. It offers no PACE with the MRZ, no active or chip authentication and no
 * EF.SOD.
 */
class ChipStandIn(
    private val files: Map<Int, ByteArray>,
    private val application: ByteArray,
    private val keySeed: ByteArray,
    private val can: String? = null,
) {
    /** A travel document chip with [files], issued for the document number and dates (yyMMdd), and a [can] if given. */
    constructor(files: Map<Int, ByteArray>, documentNumber: String, birthDate: String, expiryDate: String, can: String? = null) :
        this(files, ICAO_AID, Util.computeKeySeed(documentNumber, birthDate, expiryDate, "SHA-1", true), can)

    private var selected: ByteArray? = null
    private var challenge = ByteArray(8)
    private var session: Pair<SecretKey, SecretKey>? = null
    private var ssc = ByteArray(8)
    private var nonce = ByteArray(16)
    private var generator: ECPoint = curve.g
    private var terminalKey = ByteArray(0)
    private var chipKey = ByteArray(0)
    private var paceKeys: Pair<SecretKey, SecretKey>? = null

    fun transceive(command: ByteArray): ByteArray {
        val keys = session ?: return answer(command)
        increment()
        val data = command.copyOfRange(5, 5 + (command[4].toInt() and 0xFF))
        val objects = tlvs(data)
        val header = byteArrayOf(0x0C, command[1], command[2], command[3])
        val macInput = Util.pad(ssc + Util.pad(header, ssc.size) + data.copyOf(data.size - 10), ssc.size)
        if (!mac(keys.second, macInput).contentEquals(objects[0x8E])) return sw(0x6988)
        val plain = objects[0x87]?.let { Util.unpad(crypt(Cipher.DECRYPT_MODE, keys.first, it.copyOfRange(1, it.size), iv(keys.first))) }
        val le = objects[0x97]
        val response = answer(
            byteArrayOf(0x00, command[1], command[2], command[3]) +
                (plain?.let { byteArrayOf(it.size.toByte()) + it } ?: ByteArray(0)) + (le ?: ByteArray(0))
        )
        increment()
        val body = response.copyOf(response.size - 2)
        val do87 = if (body.isEmpty()) ByteArray(0) else tlv(0x87, byteArrayOf(1) + crypt(Cipher.ENCRYPT_MODE, keys.first, Util.pad(body, ssc.size), iv(keys.first)))
        val do99 = tlv(0x99, response.copyOfRange(response.size - 2, response.size))
        return do87 + do99 + tlv(0x8E, mac(keys.second, Util.pad(ssc + do87 + do99, ssc.size))) + do99.copyOfRange(2, 4)
    }

    private fun answer(command: ByteArray): ByteArray {
        val p1 = command[2].toInt() and 0xFF
        val p2 = command[3].toInt() and 0xFF
        return when (command[1].toInt() and 0xFF) {
            0xA4 -> if (p1 == 0x04) {
                sw(if (command.copyOfRange(5, 5 + command[4]).contentEquals(application)) 0x9000 else 0x6A82)
            } else {
                selected = files[((command[5].toInt() and 0xFF) shl 8) or (command[6].toInt() and 0xFF)]
                sw(if (selected == null) 0x6A82 else 0x9000)
            }
            0xB0 -> selected?.let { file ->
                val offset = ((p1 and 0x7F) shl 8) or p2
                val length = (command.last().toInt() and 0xFF).let { if (it == 0) 256 else it }
                file.copyOfRange(minOf(offset, file.size), minOf(offset + length, file.size)) + sw(0x9000)
            } ?: sw(0x6986)
            0x84 -> ByteArray(8).also { SecureRandom().nextBytes(it); challenge = it } + sw(0x9000)
            0x82 -> externalAuthenticate(command.copyOfRange(5, 45))
            0x22 -> sw(if (can != null) 0x9000 else 0x6A80)
            0x86 -> if (can != null) generalAuthenticate(command.copyOfRange(5, 5 + (command[4].toInt() and 0xFF))) else sw(0x6D00)
            else -> sw(0x6D00)
        }
    }

    /**
     * Checks the terminal's cryptogram with the document's keys, answers with the chip's own
     * and derives the session keys and send sequence counter from both key halves.
     */
    private fun externalAuthenticate(cryptogram: ByteArray): ByteArray {
        val encKey = Util.deriveKey(keySeed, Util.ENC_MODE)
        val macKey = Util.deriveKey(keySeed, Util.MAC_MODE)
        if (!mac(macKey, Util.pad(cryptogram.copyOf(32), 8)).contentEquals(cryptogram.copyOfRange(32, 40))) return sw(0x6300)
        val terminal = crypt(Cipher.DECRYPT_MODE, encKey, cryptogram.copyOf(32))
        if (!terminal.copyOfRange(8, 16).contentEquals(challenge)) return sw(0x6300)
        val chipKey = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val answer = crypt(Cipher.ENCRYPT_MODE, encKey, challenge + terminal.copyOf(8) + chipKey)
        val sessionSeed = ByteArray(16) { (terminal[16 + it].toInt() xor chipKey[it].toInt()).toByte() }
        session = Util.deriveKey(sessionSeed, Util.ENC_MODE) to Util.deriveKey(sessionSeed, Util.MAC_MODE)
        ssc = challenge.copyOfRange(4, 8) + terminal.copyOfRange(4, 8)
        return answer + mac(macKey, Util.pad(answer, 8)) + sw(0x9000)
    }

    /**
     * One step of PACE's General Authenticate: the nonce encrypted with the CAN's key, the mapping
     * keys (the new generator is nonce x G plus the shared mapping point), the ephemeral keys (their
     * shared secret gives the session keys) and the authentication tokens; a token made with other
     * keys is answered with 6300.
     */
    private fun generalAuthenticate(data: ByteArray): ByteArray {
        val objects = tlvs(tlvs(data)[0x7C] ?: ByteArray(0))
        val secret = BigInteger(1, ByteArray(32).also { SecureRandom().nextBytes(it) }).mod(curve.n)
        val answer = when {
            objects.isEmpty() -> {
                nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
                val piKey = Util.deriveKey(can!!.toByteArray(), "AES", 128, Util.PACE_MODE)
                tlv(0x80, crypt(Cipher.ENCRYPT_MODE, piKey, nonce, ByteArray(16)))
            }
            0x81 in objects -> {
                val shared = curve.curve.decodePoint(objects[0x81]).multiply(secret)
                generator = curve.g.multiply(BigInteger(1, nonce)).add(shared).normalize()
                tlv(0x82, curve.g.multiply(secret).normalize().getEncoded(false))
            }
            0x83 in objects -> {
                terminalKey = objects.getValue(0x83)
                chipKey = generator.multiply(secret).normalize().getEncoded(false)
                val shared = curve.curve.decodePoint(terminalKey).multiply(secret).normalize().affineXCoord.encoded
                paceKeys = Util.deriveKey(shared, "AES", 128, Util.ENC_MODE) to Util.deriveKey(shared, "AES", 128, Util.MAC_MODE)
                tlv(0x84, chipKey)
            }
            else -> {
                val keys = paceKeys!!
                if (!mac(keys.second, publicKeyObject(chipKey)).contentEquals(objects[0x85])) return sw(0x6300)
                session = keys
                ssc = ByteArray(16)
                tlv(0x86, mac(keys.second, publicKeyObject(terminalKey)))
            }
        }
        return tlv(0x7C, answer) + sw(0x9000)
    }

    private fun publicKeyObject(point: ByteArray) = tlv(0x7F49, tlv(0x06, PACE_OID) + tlv(0x86, point))

    private fun increment() {
        for (i in ssc.lastIndex downTo 0) if (++ssc[i] != 0.toByte()) break
    }

    private fun crypt(mode: Int, key: SecretKey, data: ByteArray, iv: ByteArray = ByteArray(8)): ByteArray =
        Cipher.getInstance("${key.algorithm}/CBC/NoPadding").apply { init(mode, key, IvParameterSpec(iv)) }.doFinal(data)

    /** Secure messaging's IV: zeros for 3DES, the encrypted send sequence counter for AES. */
    private fun iv(key: SecretKey): ByteArray = if (key.algorithm == "AES") {
        Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(ssc)
    } else {
        ByteArray(8)
    }

    private fun mac(key: SecretKey, data: ByteArray): ByteArray =
        if (key.algorithm == "AES") Util.getMac("AESCMAC", key).doFinal(data).copyOf(8) else Util.getMac("ISO9797Alg3Mac", key).doFinal(data)

    /** The data objects of a protected command, by tag (one-byte tags, BER lengths). */
    private fun tlvs(data: ByteArray): Map<Int, ByteArray> {
        val objects = mutableMapOf<Int, ByteArray>()
        var i = 0
        while (i < data.size) {
            val tag = data[i].toInt() and 0xFF
            var length = data[i + 1].toInt() and 0xFF
            i += 2
            if (length > 0x80) {
                val bytes = length - 0x80
                length = (0 until bytes).fold(0) { value, k -> (value shl 8) or (data[i + k].toInt() and 0xFF) }
                i += bytes
            }
            objects[tag] = data.copyOfRange(i, i + length)
            i += length
        }
        return objects
    }

    private fun sw(sw: Int) = byteArrayOf((sw shr 8).toByte(), sw.toByte())

    companion object {
        private val ICAO_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)
        private val EDL_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x48, 0x02, 0x00)

        /** NIST P-256, PACE's curve here. */
        private val curve = ECNamedCurveTable.getParameterSpec("secp256r1")

        /** id-PACE-ECDH-GM-AES-CBC-CMAC-128 (0.4.0.127.0.7.2.2.4.2.2), as encoded in a data object. */
        private val PACE_OID = byteArrayOf(0x04, 0x00, 0x7F, 0x00, 0x07, 0x02, 0x02, 0x04, 0x02, 0x02)

        /** A data object with a one- or two-byte [tag] and a BER length. */
        private fun tlv(tag: Int, value: ByteArray): ByteArray =
            (if (tag > 0xFF) byteArrayOf((tag shr 8).toByte(), tag.toByte()) else byteArrayOf(tag.toByte())) + when {
                value.size < 0x80 -> byteArrayOf(value.size.toByte())
                value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
                else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
            } + value

        /** A 60x80 JPEG face: grey, a white oval. */
        private fun face(): ByteArray {
            val face = BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { color = Color.GRAY; fillRect(0, 0, 60, 80); color = Color.WHITE; fillOval(15, 15, 30, 45) }
            }
            return ByteArrayOutputStream().also { ImageIO.write(face, "jpeg", it) }.toByteArray()
        }

        /** The chip the next tag's IsoDep talks to. */
        var current: ChipStandIn? = null

        /**
         * A passport chip issued for the document number and dates (yyMMdd): a made-up holder's
         * MRZ in DG1 and a 60x80 JPEG face (grey, a white oval) in DG2; with a [can], PACE too.
         */
        fun passport(documentNumber: String, birthDate: String, expiryDate: String, can: String? = null): ChipStandIn {
            val mrz = MRZInfo("P", "UTO", "DOE", "JANE", documentNumber, "UTO", birthDate, Gender.FEMALE, expiryDate, "")
            val jpeg = face()
            val image = FaceImageInfo(
                Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED,
                FaceImageInfo.EXPRESSION_UNSPECIFIED.toInt(), intArrayOf(0, 0, 0), intArrayOf(0, 0, 0),
                FaceImageInfo.FACE_IMAGE_TYPE_BASIC, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24,
                FaceImageInfo.SOURCE_TYPE_UNSPECIFIED, 0, 0, arrayOf<FaceImageInfo.FeaturePoint>(), 60, 80,
                jpeg.inputStream(), jpeg.size, FaceImageInfo.IMAGE_DATA_TYPE_JPEG,
            )
            val files = mapOf(
                0x0101 to DG1File(mrz).encoded,
                0x0102 to DG2File(listOf(FaceInfo(listOf(image)))).encoded,
            ) + listOfNotNull(can?.let {
                0x011C to CardAccessFile(listOf(PACEInfo(SecurityInfo.ID_PACE_ECDH_GM_AES_CBC_CMAC_128, 2, PACEInfo.PARAM_ID_ECP_NIST_P256_R1))).encoded
            })
            return ChipStandIn(files, documentNumber, birthDate, expiryDate, can)
        }

        /**
         * A driving licence chip issued for [mrz]: its BAP key seed is the first 16 bytes of the
         * SHA-1 of the MRZ less its first character; DG1 holds a made-up holder (ANNA JANSEN, born
         * 1990-03-12) and the MRZ's licence number (its characters 7 to 16), DG6 the JPEG face.
         */
        fun licence(mrz: String): ChipStandIn {
            val date = { ddMMyyyy: String -> ddMMyyyy.chunked(2).map { it.toInt(16).toByte() }.toByteArray() }
            val dg1 = tlv(0x61, tlv(0x5F03, "NLD".toByteArray()) + tlv(0x5F04, "JANSEN".toByteArray()) +
                tlv(0x5F05, "ANNA".toByteArray()) + tlv(0x5F06, date("12031990")) + tlv(0x5F0E, mrz.substring(6, 16).toByteArray()))
            val seed = MessageDigest.getInstance("SHA-1").digest(mrz.drop(1).toByteArray()).copyOf(16)
            return ChipStandIn(mapOf(0x0001 to dg1, 0x0006 to tlv(0x75, face())), EDL_AID, seed)
        }

        /** A tag offering IsoDep, as the adapter hands it to a reader callback. */
        fun tag(): Tag = Tag::class.java
            .getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L) as Tag
    }
}

/**
 * IsoDep whose transceive goes to [ChipStandIn.current].
 */
@Implements(IsoDep::class)
class ShadowChipIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = ChipStandIn.current!!.transceive(data)
}
