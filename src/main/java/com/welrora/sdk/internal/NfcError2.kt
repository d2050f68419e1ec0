package com.welrora.sdk.internal

/**
 * Errors of the NFC scanner in a flow; [Canceled2] ends the flow, the others are shown on the
 * scanner screen.
 */
internal sealed class NfcError2 : BaseException() {
    object ConnectionLost : NfcError2()
    object ProcessDataFailure : NfcError2()
    object NfcCancelledError : NfcError2()
    object Canceled2 : NfcError2()
    object NfcBlockedError : NfcError2()
    object NfcRetryableError : NfcError2()
}
