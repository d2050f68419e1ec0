package com.welrora.sdk.internal

/**
 * The document type section of the document flow.
 */
internal interface DocumentTypeContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
