package com.welrora.sdk.internal

/**
 * The document version section of the document flow.
 */
internal interface DocumentVersionContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
