package com.welrora.nfc.internal

import java.security.PublicKey

/**
 * Verifies a chip's signature over a challenge.
 */
interface SignatureVerifier {
    fun verify(
        publicKey: PublicKey,
        signatureAlgorithm: String,
        algorithmDigest: String,
        challenge: ByteArray,
        response: ByteArray,
    ): Boolean
}
