package com.welrora.sdk.internal

/**
 * The NFC intro section of the document flow.
 */
internal interface NfcIntroContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
