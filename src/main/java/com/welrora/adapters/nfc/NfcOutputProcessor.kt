package com.welrora.adapters.nfc

import com.welrora.nfc.NfcScannerResult
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig
import org.json.JSONObject

/**
 * The NfcOutputProcessor interface is used to handle the output of an NFC operation.
 * It is responsible for producing the JSON result of an NFC scan and handling the NFC result.
 * It also produces the JSON result of an NFC availability check.
 */
internal interface NfcOutputProcessor {
    /**
     * Handle the NFC result.
     * @param nfcResult The result of the NFC scan.
     * @param nfcConfig The NFC configuration used for the NFC scan.
     * @return The JSON result of the NFC scan.
     */
    fun handle(nfcResult: Result<NfcScannerResult>, nfcConfig: NfcStandaloneConfig): String

    /**
     * Produce the JSON result of the NFC availability check.
     * @param isNfcAvailable A boolean indicating if NFC is available.
     * @return The JSON result of the NFC availability check.
     */
    fun produceNfcAvailabilityCheckResultJson(isNfcAvailable: Boolean): JSONObject
}
