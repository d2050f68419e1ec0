/*
 * Optional flavor settings used to customize the NFC scan.
 */
package com.welrora.scanners.config.orca.nfc

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import com.google.gson.annotations.SerializedName

data class NfcOrcaCustomization(
    @SerializedName(NfcKeys.FLAVOR)
    val flavor: OrcaFlavorConfig?
)
