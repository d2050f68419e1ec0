/*
 * Defines the events of the NFC scan screen as a closed hierarchy. Only the nested NavigationEvent
 * subtypes also implement NfcReadContract.Nav, and Forward alone carries data, namely the scanner
 * result.
 */
package com.welrora.sdk.internal

import com.welrora.nfc.NfcScannerResult

internal sealed interface NfcScanEvent : EventBase {
    sealed interface NavigationEvent : NfcScanEvent, NfcReadContract.Nav {
        data class Forward(val result: NfcScannerResult) : NavigationEvent
        object CancelEvent : NavigationEvent
        object RetryEvent : NavigationEvent
        object SkipEvent : NavigationEvent
    }

    object BackEvent : NfcScanEvent
    object ContinueEvent : NfcScanEvent
    object CloseEvent : NfcScanEvent
    object DismissEvent : NfcScanEvent
}
