package com.welrora.adapters.nfc

import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig

/**
 * The NfcInputProcessor interface is responsible for processing NFC input.
 */
interface NfcInputProcessor {
    /**
     * Create an NfcStandaloneConfig object from a JSON string.
     * @param config The JSON string to create the NfcStandaloneConfig object from.
     * @return The NfcStandaloneConfig object created from the JSON string.
     */
    fun fromJson(config: String): NfcStandaloneConfig
}
