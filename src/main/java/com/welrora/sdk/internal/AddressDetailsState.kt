/*
 * Holds one immutable snapshot of an address form: its title, five field states, and the forward
 * and back button states. Changes are made with data-class copies, and it is handed on as a
 * Displayable.
 */
package com.welrora.sdk.internal

internal data class AddressDetailsState(
    val title: TextResource,
    val postalCodeInputViewState: AddressFieldState,
    val streetNumberInputViewState: AddressFieldState,
    val streetNumberSuffixInputViewState: AddressFieldState,
    val streetInputViewState: AddressFieldState,
    val cityInputViewState: AddressFieldState,
    val nextButtonState: PrimaryButtonState,
    val backButtonState: SecondaryButtonState,
) : Displayable {

    /**
     * The text starts with "State(" instead of the class name, and any field added later shows up
     * only if it is appended here by hand.
     */
    override fun toString(): String =
        "State(title=$title, postalCodeInputViewState=$postalCodeInputViewState, " +
            "streetNumberInputViewState=$streetNumberInputViewState, " +
            "streetNumberSuffixInputViewState=$streetNumberSuffixInputViewState, " +
            "streetInputViewState=$streetInputViewState, cityInputViewState=$cityInputViewState, " +
            "nextButtonState=$nextButtonState, backButtonState=$backButtonState)"

    data class PrimaryButtonState(
        val text: TextResource,
        val enabled: Boolean,
    )

    data class SecondaryButtonState(
        val text: TextResource,
    )
}
