package com.welrora.sdk.internal

/**
 * The document intro section of the document flow.
 */
internal interface DocumentIntroContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
