/*
 * Starts a standalone NFC scan from a parsed NfcStandaloneConfig. launch picks an unlock key from
 * whichever configuration variant is present and takes the customization flavor or a default one.
 * It then chains configure, customize and present on the Orca NFC entry point, in that order. The
 * outcome reaches the caller only through the supplied callback, wrapped in NfcResultForwarder.
 */
package com.welrora.scanners.config.orca.nfc

import android.content.Context
import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.Orca
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.nfc.IdlNfcUnlockKey
import com.welrora.orca.nfc.MrtdNfcUnlockKey
import com.welrora.orca.nfc.NfcConfig
import com.welrora.orca.nfc.NfcCustomizationConfig
import com.welrora.orca.nfc.nfc
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor

object NfcLauncher {

    @Throws(CommonJsonError.IncorrectConfiguration::class)
    fun launch(
        context: Context,
        flowConfig: NfcStandaloneConfig,
        onNfcCompleted: (Result<NfcScannerResult>) -> Unit
    ) {
        val readyToPrepare = Orca.nfc(context)

        // A missing configuration throws before anything is presented, while the customization may
        // be absent.
        val nfcConfig = flowConfig.configuration ?: throw CommonJsonError.IncorrectConfiguration
        val customization = flowConfig.customization
        // A null customization or a null flavor both fall back to a default OrcaFlavor.
        val flavor = customization?.flavor?.toOrcaFlavor(context) ?: OrcaFlavor()

        val config = when (nfcConfig) {
            is NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig -> {
                NfcConfig(
                    MrtdNfcUnlockKey(
                        nfcConfig.documentNumber,
                        nfcConfig.birthDate,
                        nfcConfig.expiryDate
                    ), nfcConfig.documentType
                )
            }
            is NfcOrcaStandaloneConfig.NfcMrtdCanConfig -> {
                NfcConfig(
                    MrtdNfcUnlockKey(nfcConfig.canNumber),
                    nfcConfig.documentType
                )
            }
            is NfcOrcaStandaloneConfig.NfcIdlMrzConfig -> {
                // The MRZ variant carries no document type, so NfcConfig is built from the unlock
                // key alone.
                NfcConfig(IdlNfcUnlockKey(nfcConfig.mrz))
            }
        }

        readyToPrepare
            .configure(config)
            .customize(NfcCustomizationConfig(flavor))
            .present(NfcResultForwarder(onNfcCompleted))
    }
}
