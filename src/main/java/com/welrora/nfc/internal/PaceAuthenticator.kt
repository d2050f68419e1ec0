package com.welrora.nfc.internal

import com.welrora.nfc.NfcSecurityCheck
import com.welrora.nfc.NfcSecurityCheckStatus
import com.welrora.nfc.NfcSecurityCheckType
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util
import org.jmrtd.protocol.PACECAMResult
import org.jmrtd.protocol.PACEGMMappingResult
import org.jmrtd.protocol.PACEResult
import java.math.BigInteger
import java.security.interfaces.ECPublicKey

/**
 * PACE with Chip Authentication Mapping: the chip proves it holds the private key of its DG14 key
 * when its mapping key equals that key multiplied by the chip authentication data it sent.
 */
class PaceAuthenticator internal constructor(
    private val paceResult: PACEResult?,
    private val nfcChipFileSystem: NfcChipFileSystem,
) : SecurityCheck {

    override val isSupported: Boolean
        get() = paceResult is PACECAMResult

    @Throws(NfcSecurityException::class)
    override fun performCheck(): NfcSecurityCheck {
        val type = NfcSecurityCheckType.PACE_CHIP_AUTHENTICATION_MAPPING
        val result = paceResult as? PACECAMResult ?: throw NfcSecurityException(type)
        val mappingKey = (result.mappingResult as? PACEGMMappingResult)?.piccMappingPublicKey as? ECPublicKey
            ?: throw NfcSecurityException(type)
        // DG14 may list several keys: the chip's is the EC key on the curve PACE mapped to.
        val chipKey = nfcChipFileSystem.securityInfos.firstNotNullOfOrNull { info ->
            (info.supportedData as? ECPublicKey)?.takeIf { it.params.curve == mappingKey.params.curve }
        } ?: throw NfcSecurityException(type)
        val chipPoint = EC5Util.convertPoint(chipKey.params, chipKey.w)
        val expected = chipPoint.multiply(BigInteger(1, result.chipAuthenticationData)).normalize()
        val mapped = EC5Util.convertPoint(mappingKey.params, mappingKey.w).normalize()
        val status = if (expected == mapped) NfcSecurityCheckStatus.PASSED else NfcSecurityCheckStatus.FAILED
        return NfcSecurityCheck(type, status)
    }
}
