package com.welrora.sdk.internal

/**
 * The NFC read section of the document flow.
 */
internal interface NfcReadContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
