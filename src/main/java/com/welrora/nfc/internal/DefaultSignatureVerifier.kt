/*
 * Verifies a response signature in three steps: it splits the raw response into two equal halves r
 * and s, packs them as a DER SEQUENCE of two INTEGERs, and checks that encoding against the
 * challenge with the given public key.
 */
package com.welrora.nfc.internal

import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.PublicKey
import java.security.Signature

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERSequence
import org.jmrtd.Util

class DefaultSignatureVerifier : SignatureVerifier {

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun verify(
        publicKey: PublicKey,
        signatureAlgorithm: String,
        algorithmDigest: String,
        challenge: ByteArray,
        response: ByteArray
    ): Boolean {
        // A 64-byte response gives r from bytes 0 to 31 and s from bytes 32 to 63.
        val length = response.size / 2
        val r: BigInteger = Util.os2i(response, 0, length)
        val s: BigInteger = Util.os2i(response, length, length)
        val rsSEQ = DERSequence(arrayOf<ASN1Encodable>(ASN1Integer(r), ASN1Integer(s)))
        val sig: Signature = Util.getSignature(signatureAlgorithm)
        sig.initVerify(publicKey)
        sig.update(challenge)
        return sig.verify(rsSEQ.encoded)
    }
}
