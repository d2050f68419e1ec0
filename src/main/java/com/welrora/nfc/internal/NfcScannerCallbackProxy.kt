package com.welrora.nfc.internal

/**
 * The one callback the scanner talks to; it fans each call out to the caller and to analytics.
 */
internal interface NfcScannerCallbackProxy : NfcScannerCallback2
