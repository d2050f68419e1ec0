package com.welrora.sdk.internal

/**
 * The document details section of the document flow.
 */
internal interface DocumentDetailsContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
