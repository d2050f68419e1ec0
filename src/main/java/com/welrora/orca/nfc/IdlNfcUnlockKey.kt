package com.welrora.orca.nfc

import com.welrora.nfc.NfcScannerSecurityKey

/**
 * Unlocks a driving licence chip with the licence's MRZ.
 */
class IdlNfcUnlockKey(mrz: String) {
    internal val key: NfcScannerSecurityKey = NfcScannerSecurityKey.createWithIdlMrz(mrz)
}
