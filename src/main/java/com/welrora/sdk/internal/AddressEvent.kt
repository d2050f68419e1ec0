package com.welrora.sdk.internal

/**
 * Events the address details screen collects from its view model.
 */
internal sealed interface AddressEvent {
    object Updated : AddressEvent
}
