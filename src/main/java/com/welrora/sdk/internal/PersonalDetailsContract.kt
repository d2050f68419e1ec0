package com.welrora.sdk.internal

/**
 * The personal details section of the document flow.
 */
internal interface PersonalDetailsContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator.
     */
    interface Nav : NavigationEffectContract
}
