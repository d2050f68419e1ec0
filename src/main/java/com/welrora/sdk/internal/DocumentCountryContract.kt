package com.welrora.sdk.internal

/**
 * The document country section of the document flow.
 */
internal interface DocumentCountryContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
