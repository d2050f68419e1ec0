package com.welrora.sdk.internal

/**
 * The document scan section of the document flow.
 */
internal interface DocumentScanContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
