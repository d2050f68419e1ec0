package com.welrora.orca.nfc

/**
 * The chip refused the unlock key.
 */
public object WrongUnlockKey : NfcError()
