package com.welrora.nfc.internal

import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.PassportService
import org.jmrtd.lds.SecurityInfo as LdsSecurityInfo
import java.math.BigInteger
import java.security.PublicKey
import java.security.interfaces.ECPublicKey

/**
 * Runs the chip's security protocols over the open session.
 */
class ChipSecurityService internal constructor(
    private val service: PassportService,
) {

    /**
     * Chip Authentication with the chip's key [keySpec]; a chip that refuses it fails the check.
     */
    fun chipAuthentication(algorithm: String, version: Int, keyId: BigInteger?, keySpec: PublicKey) {
        val publicKeyOid = if (keySpec is ECPublicKey) LdsSecurityInfo.ID_PK_ECDH else LdsSecurityInfo.ID_PK_DH
        try {
            service.doEACCA(keyId, algorithm, publicKeyOid, keySpec)
        } catch (exception: CardServiceException) {
            throw NfcException.CheckFailed("Chip authentication v$version: ${ErrorMessages.message(exception)}")
        }
    }
}
