package com.welrora.nfc.internal

import android.nfc.NfcAdapter

/**
 * What the NFC scanner needs from its object graph; built by DaggerNfcComponent around NfcModule.
 */
internal interface NfcComponent {
    fun createCallbackProxy(): NfcScannerCallbackProxy
    fun createNfcScanner(): NfcScanner
    fun createNfcAdapter(): NfcAdapter?
}
