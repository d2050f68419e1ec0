package com.welrora.sdk.internal

/**
 * The navigation effects of the address screens; the address coordinator resolves them.
 */
internal sealed interface Navigation : NavigationEffect {

    /**
     * Effects of the address details screen, handed to the address details coordinator.
     */
    sealed interface Address : Navigation

    sealed interface Event : Address {
        object Back : Event
        object Next : Event
    }
}
