package com.welrora.orca.nfc

/**
 * Nfc API step that enables product customization via [NfcCustomizationConfig].
 */
interface NfcCustomizationStep : NfcPresentationStep {

    /**
     * Customize Nfc product via [NfcCustomizationConfig].
     */
    fun customize(config: NfcCustomizationConfig): NfcPresentationStep
}
