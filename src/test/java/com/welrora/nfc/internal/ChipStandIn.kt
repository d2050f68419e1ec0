package com.welrora.nfc.internal

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import org.jmrtd.Util
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.security.SecureRandom

/**
 * Stand-in of a travel document chip behind IsoDep: it answers SELECT, READ BINARY, GET CHALLENGE
 * and EXTERNAL AUTHENTICATE from its [files] (file id to content) and the BAC key it was issued
 * with. It checks the terminal's BAC cryptogram against its own key and answers 6300 when the MAC
 * doesn't match. It does not run the chip's half of BAC nor secure messaging, so a matching
 * cryptogram is answered with 6F00 and a full read is out of its reach.
 */
class ChipStandIn(
    private val files: Map<Int, ByteArray>,
    private val documentNumber: String,
    private val birthDate: String,
    private val expiryDate: String,
) {
    private var selected: ByteArray? = null

    fun transceive(command: ByteArray): ByteArray {
        val p1 = command[2].toInt() and 0xFF
        val p2 = command[3].toInt() and 0xFF
        return when (command[1].toInt() and 0xFF) {
            0xA4 -> if (p1 == 0x04) {
                sw(if (command.copyOfRange(5, 5 + command[4]).contentEquals(ICAO_AID)) 0x9000 else 0x6A82)
            } else {
                selected = files[((command[5].toInt() and 0xFF) shl 8) or (command[6].toInt() and 0xFF)]
                sw(if (selected == null) 0x6A82 else 0x9000)
            }
            0xB0 -> selected?.let { file ->
                val offset = ((p1 and 0x7F) shl 8) or p2
                val length = (command.last().toInt() and 0xFF).let { if (it == 0) 256 else it }
                file.copyOfRange(minOf(offset, file.size), minOf(offset + length, file.size)) + sw(0x9000)
            } ?: sw(0x6986)
            0x84 -> ByteArray(8).also { SecureRandom().nextBytes(it) } + sw(0x9000)
            0x82 -> sw(if (macMatches(command.copyOfRange(5, 45))) 0x6F00 else 0x6300)
            else -> sw(0x6D00)
        }
    }

    private fun macMatches(cryptogram: ByteArray): Boolean {
        val seed = Util.computeKeySeed(documentNumber, birthDate, expiryDate, "SHA-1", true)
        val mac = Util.getMac("ISO9797Alg3Mac", Util.deriveKey(seed, Util.MAC_MODE))
        return mac.doFinal(Util.pad(cryptogram.copyOf(32), 8)).contentEquals(cryptogram.copyOfRange(32, 40))
    }

    private fun sw(sw: Int) = byteArrayOf((sw shr 8).toByte(), sw.toByte())

    companion object {
        private val ICAO_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)

        /** The chip the next tag's IsoDep talks to. */
        var current: ChipStandIn? = null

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
