package com.welrora.orca.nfc

/**
 * Nfc API step that will present the Nfc product UI.
 */
interface NfcPresentationStep {

    /**
     * Displays the Nfc UI
     */
    fun present(action: NfcCompletionBlock)
}
