package com.welrora.nfc.internal

import com.welrora.nfc.NfcSecurityCheck

/**
 * One chip security check; BaseTagReader runs only the supported ones.
 */
interface SecurityCheck {
    val isSupported: Boolean

    @Throws(NfcSecurityException::class)
    fun performCheck(): NfcSecurityCheck
}
