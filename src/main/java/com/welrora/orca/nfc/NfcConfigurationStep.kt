package com.welrora.orca.nfc

/**
 * First step of the Nfc API.
 */
interface NfcConfigurationStep {

    /**
     * Configure the Nfc scanner with an [NfcConfig].
     */
    fun configure(config: NfcConfig): NfcCustomizationStep
}
