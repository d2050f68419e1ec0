package com.welrora.nfc.internal

import java.math.BigInteger
import java.security.PublicKey

/**
 * One chip authentication entry of DG14: the protocol OID, its version, the key id (null when the
 * chip has one key) and the chip's public key.
 */
data class SecurityInfo(
    val objectIdentifier: String,
    val requiredData: Int,
    val keyId: BigInteger?,
    val supportedData: PublicKey,
)
