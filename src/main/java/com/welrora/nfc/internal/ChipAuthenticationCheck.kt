/*
 * Runs chip authentication once for each security info that the chip file system exposes. It
 * reports PASSED when every call returns and FAILED when one throws NfcException.CheckFailed. Both
 * isSupported and securityInfos read the file system again on each access.
 */
package com.welrora.nfc.internal

import com.welrora.nfc.NfcSecurityCheck
import com.welrora.nfc.NfcSecurityCheckStatus
import com.welrora.nfc.NfcSecurityCheckType

class ChipAuthenticationCheck(
    private val nfcChipFileSystem: NfcChipFileSystem,
    private val chipSecurityService: ChipSecurityService
) : SecurityCheck {

    @Throws(NfcSecurityException::class)
    override fun performCheck(): NfcSecurityCheck {
        return try {
            // When there are no security infos, the check throws NfcSecurityException, as its
            // @Throws declares, before any authentication is tried.
            if (!isSupported) throw NfcSecurityException(NfcSecurityCheckType.CHIP_AUTHENTICATION)
            // Infos are processed in list order, so the first CheckFailed skips all the ones after
            // it.
            securityInfos.forEach { chipSecurityService.chipAuthentication(
                algorithm = it.objectIdentifier,
                version = it.requiredData,
                keyId = it.keyId,
                keySpec = it.supportedData
            )}
            NfcSecurityCheck(NfcSecurityCheckType.CHIP_AUTHENTICATION, NfcSecurityCheckStatus.PASSED)
        } catch (exception: NfcException.CheckFailed) {
            NfcSecurityCheck(NfcSecurityCheckType.CHIP_AUTHENTICATION, NfcSecurityCheckStatus.FAILED)
        }
    }

    override val isSupported: Boolean
        get() = securityInfos.isNotEmpty()

    private val securityInfos: List<SecurityInfo>
        get() = nfcChipFileSystem.securityInfos
}
