/*
 * Sealed base throwable for NFC errors, carrying an optional message.
 */
package com.welrora.orca.nfc

sealed class NfcError(override val message: String? = null) : Throwable(message)
