package com.welrora.sdk.internal

/**
 * The document nationality section of the document flow.
 */
internal interface DocumentNationalityContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
