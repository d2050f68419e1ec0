/*
 * Reducer handed to setState when a field gains or loses focus. It replaces only that field's
 * state and leaves the other fields and the buttons untouched.
 */
package com.welrora.sdk.internal

internal class FieldResetReducer(
    private val event: AddressUiEvent.FocusEvent,
    private val owner: AddressDetailsViewModel
) : (AddressDetailsState) -> AddressDetailsState {
    override fun invoke(state: AddressDetailsState): AddressDetailsState {
        // Gaining focus takes the owner's defaultState, losing it takes errorState. Both come from
        // the owner rather than from the state passed in.
        val inputViewState = if (event.hasFocus) {
            owner.defaultState(event.field)
        } else {
            owner.errorState(event.field)
        }
        return when (event.field) {
            AddressField.POSTAL_CODE -> state.copy(postalCodeInputViewState = inputViewState)
            AddressField.HOUSE_NUMBER -> state.copy(streetNumberInputViewState = inputViewState)
            AddressField.HOUSE_NUMBER_SUFFIX -> state.copy(streetNumberSuffixInputViewState = inputViewState)
            AddressField.STREET -> state.copy(streetInputViewState = inputViewState)
            AddressField.CITY -> state.copy(cityInputViewState = inputViewState)
        }
    }
}
