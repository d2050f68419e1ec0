package com.welrora.orca.nfc

/**
 * The device has no NFC, or the chip can't be opened with the kind of key given.
 */
public object NfcNotSupported : NfcError()
