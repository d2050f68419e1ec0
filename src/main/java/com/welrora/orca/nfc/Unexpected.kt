package com.welrora.orca.nfc

/**
 * This is an error that happens when an unexpected error occurs.
 */
public data class Unexpected(
    val reason: String,
) : NfcError(reason)
