package com.welrora.nfc.internal

import com.welrora.nfc.NfcSecurityCheckType

/**
 * A security check of [type] could not be carried out at all.
 */
internal class NfcSecurityException(
    val type: NfcSecurityCheckType,
    cause: Throwable? = null,
) : Exception("Security check $type could not be completed", cause)
