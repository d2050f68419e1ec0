package com.welrora.nfc.internal

import android.nfc.NfcAdapter

/**
 * Reads each tag the adapter discovers in reader mode and reports through the callback proxy.
 */
internal interface NfcScanner : NfcAdapter.ReaderCallback {

    /**
     * Stops a running read; nothing is reported for it afterwards except the cancellation.
     */
    fun cancel()
}
