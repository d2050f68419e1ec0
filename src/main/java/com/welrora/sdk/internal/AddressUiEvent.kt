package com.welrora.sdk.internal

/**
 * What the address details screen sends its view model.
 */
internal sealed interface AddressUiEvent {
    object Start : AddressUiEvent
    object NextClick : AddressUiEvent
    object BackClick : AddressUiEvent
    data class FocusEvent(val field: AddressField, val hasFocus: Boolean) : AddressUiEvent
    data class TextChangedEvent(val field: AddressField, val text: String) : AddressUiEvent
}
