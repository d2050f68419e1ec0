/*
 * Declares the NFC-specific errors, each a singleton with a fixed message and a numeric code.
 */
package com.welrora.scanners.config.orca.nfc

import com.welrora.scanners.config.orca.common.JsonError

sealed class NfcJsonError(errorMessage: String) : JsonError(errorMessage) {
    object NfcNotSupported : NfcJsonError("Nfc not supported")
    object WrongUnlockKey : NfcJsonError("Wrong Nfc UnlockKey")

    /**
     * Maps NfcNotSupported to 1100 and WrongUnlockKey to 1101, with one branch for each sealed
     * subclass.
     */
    override val errorCode: Int get() = when (this) {
        is NfcNotSupported -> 1100
        is WrongUnlockKey -> 1101
    }
}
