package com.welrora.nfc.internal

import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.ISO7816

/**
 * Turns a failure into the message of the NfcException that wraps it. A chip refusing the key and
 * a chip the key can't open get fixed messages, so the scanner can tell them apart after wrapping.
 */
internal object ErrorMessages {
    const val WRONG_KEY = "The chip refused the key"
    const val NOT_SUPPORTED = "The chip can't be opened with this kind of key"

    fun message(throwable: Throwable): String = when {
        throwable is NfcException.NotSupported -> NOT_SUPPORTED
        throwable.isKeyRefused() -> WRONG_KEY
        throwable is NfcException -> throwable.message.orEmpty()
        else -> throwable.message ?: throwable.javaClass.simpleName
    }

    /**
     * ISO 7816 answers an authentication with a wrong key with 63xx or 6982 (security status not
     * satisfied); any cause in the chain counts.
     */
    private fun Throwable.isKeyRefused(): Boolean {
        if (this is CardServiceException) {
            val sw = sw
            if ((sw and 0xFF00) == 0x6300 || sw == ISO7816.SW_SECURITY_STATUS_NOT_SATISFIED.toInt()) {
                return true
            }
        }
        return cause?.isKeyRefused() == true
    }
}
