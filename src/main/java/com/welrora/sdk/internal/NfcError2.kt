package com.welrora.sdk.internal

import com.welrora.orca.nfc.Canceled
import com.welrora.orca.nfc.NfcError
import com.welrora.orca.nfc.NfcNotSupported
import com.welrora.orca.nfc.Unexpected
import com.welrora.orca.nfc.WrongUnlockKey

/**
 * Errors of a chip read inside the SDK's flows; the standalone product ends with [toThrowable].
 */
internal sealed class NfcError2(message: String? = null) : BaseException(message) {

    /** The device has no NFC, or the chip can't be opened with the kind of key given. */
    object NfcRetryableError : NfcError2()

    /** NFC is switched off in the device settings. */
    object NfcBlockedError : NfcError2()

    /** The document left the field during the read. */
    object ConnectionLost : NfcError2()

    /** The chip refused the key, so its data could not be processed. */
    object ProcessDataFailure : NfcError2()

    /** Any other failure while reading the chip. */
    object NfcCancelledError : NfcError2()

    /** The user left the flow. */
    object Canceled2 : NfcError2()

    /**
     * The public error the NFC product finishes with.
     */
    fun toThrowable(): NfcError = when (this) {
        is Canceled2 -> Canceled
        is NfcRetryableError -> NfcNotSupported
        is ProcessDataFailure -> WrongUnlockKey
        is NfcBlockedError, is ConnectionLost, is NfcCancelledError -> Unexpected(javaClass.simpleName)
    }
}
