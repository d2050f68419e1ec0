/*
 * Top-level standalone NFC input. NfcLauncher rejects a null configuration but accepts a null
 * customization.
 */
package com.welrora.scanners.config.orca.nfc

import com.google.gson.annotations.SerializedName

data class NfcStandaloneConfig(
    @SerializedName(NfcKeys.CONFIGURATION)
    val configuration: NfcOrcaStandaloneConfig? = null,
    @SerializedName(NfcKeys.CUSTOMIZATION)
    val customization: NfcOrcaCustomization? = null
)
