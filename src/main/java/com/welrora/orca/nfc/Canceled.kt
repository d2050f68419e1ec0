package com.welrora.orca.nfc

/**
 * The user left the NFC flow before the chip was read.
 */
public object Canceled : NfcError()
