/*
 * Runs Active Authentication and turns its outcome into an NfcSecurityCheck. performCheck takes
 * the DG15 key from the chip's file system and sends a fresh 8-byte random challenge through the
 * passport service. It checks the signed answer with the signature verifier for an EC key, or with
 * verifyRsa for any other key. A signature that doesn't match gives a FAILED check, while a card
 * or crypto failure becomes an NfcSecurityException.
 */
package com.welrora.nfc.internal

import com.welrora.nfc.NfcSecurityCheck
import com.welrora.nfc.NfcSecurityCheckStatus
import com.welrora.nfc.NfcSecurityCheckType
import org.jmrtd.PassportService
import org.jmrtd.lds.ActiveAuthenticationInfo
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import javax.crypto.Cipher

/**
 * Active Authentication: the chip signs a fresh challenge with the private key of its DG15 key.
 */
class CardAccessCheck internal constructor(
    private val nfcChipFileSystem: NfcChipFileSystem,
    private val service: PassportService,
    private val signatureVerifier: SignatureVerifier,
) : SecurityCheck {

    /**
     * The DG15 bytes come from the file system's cache, so asking this before performCheck doesn't
     * read the file from the chip a second time.
     */
    override val isSupported: Boolean
        get() = nfcChipFileSystem.activeAuthenticationKey != null

    @Throws(NfcSecurityException::class)
    override fun performCheck(): NfcSecurityCheck {
        val type = NfcSecurityCheckType.ACTIVE_AUTHENTICATION
        // The key is missing only when performCheck is called although isSupported is false.
        val publicKey = nfcChipFileSystem.activeAuthenticationKey ?: throw NfcSecurityException(type)
        val challenge = ByteArray(8).also { SecureRandom().nextBytes(it) }
        val passed = try {
            if (publicKey is ECPublicKey) {
                // DG14 names the ECDSA algorithm; the digest is its first part, e.g. SHA256withECDSA.
                val signatureAlgorithm = nfcChipFileSystem.activeAuthenticationAlgorithmOid
                    ?.let { ActiveAuthenticationInfo.lookupMnemonicByOID(it) } ?: "SHA256withECDSA"
                // For example, "SHA256withECDSA" gives "SHA256", then "SHA-256", which is the form
                // MessageDigest names take.
                val digest = signatureAlgorithm.substringBefore("with").replace("SHA", "SHA-")
                val response = service.doAA(publicKey, digest, signatureAlgorithm, challenge).response
                signatureVerifier.verify(publicKey, signatureAlgorithm, digest, challenge, response)
            } else {
                val response = service.doAA(publicKey, "SHA-1", "SHA1WithRSA/ISO9796-2", challenge).response
                verifyRsa(publicKey, challenge, response)
            }
        } catch (exception: Exception) {
            // Card and crypto failures become NfcSecurityException, which the scanner reports as a
            // failed security check; every other exception passes through unchanged.
            if (exception is GeneralSecurityException || exception is net.sf.scuba.smartcards.CardServiceException) {
                throw NfcSecurityException(type, exception)
            }
            throw exception
        }
        // A signature that doesn't match is a FAILED result, not an exception.
        val status = if (passed) NfcSecurityCheckStatus.PASSED else NfcSecurityCheckStatus.FAILED
        return NfcSecurityCheck(type, status)
    }

    /**
     * ISO 9796-2 with partial recovery: the opened signature is 6A | M1 | H(M1 | challenge) | trailer,
     * where the trailer BC means SHA-1 and 34CC/36CC/35CC mean SHA-256/384/512.
     */
    private fun verifyRsa(publicKey: PublicKey, challenge: ByteArray, response: ByteArray): Boolean {
        // Opening the signature without padding handling yields the whole signed block, so its
        // trailer and stored digest can be read by position.
        val cipher = Cipher.getInstance("RSA/NONE/NoPadding").apply { init(Cipher.DECRYPT_MODE, publicKey) }
        val message = cipher.doFinal(response)
        val (digestName, trailerLength) = when {
            message.last() == 0xBC.toByte() -> "SHA-1" to 1
            message[message.size - 2] == 0x34.toByte() -> "SHA-256" to 2
            message[message.size - 2] == 0x36.toByte() -> "SHA-384" to 2
            message[message.size - 2] == 0x35.toByte() -> "SHA-512" to 2
            else -> return false
        }
        val digest = MessageDigest.getInstance(digestName)
        // Example: a 256-byte block ending in BC has digestEnd 255, and the 20-byte SHA-1 digest
        // gives digestStart 235.
        val digestEnd = message.size - trailerLength
        val digestStart = digestEnd - digest.digestLength
        // This hashes M1 as bytes 1 to 234 of the example block, skipping the leading header byte.
        digest.update(message, 1, digestStart - 1)
        digest.update(challenge)
        // The check passes only when the hash of M1 followed by the challenge equals the digest
        // stored just before the trailer.
        return digest.digest().contentEquals(message.copyOfRange(digestStart, digestEnd))
    }
}
