package com.welrora.sdk.internal

/**
 * The NFC summary section of the document flow.
 */
internal interface NfcSummaryContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
