/*
 * Holds one immutable snapshot of a form with email, phone and country sections, plus its title,
 * button labels and details hint. Each section is a nested data class with its own input text,
 * focus value and labels, so a change means a copy of both the section and the outer state.
 */
package com.welrora.sdk.internal

internal data class FormState(
    val title: StringResource,
    val isPrimaryButtonEnabled: Boolean,
    val primaryButtonText: StringResource,
    val secondaryButtonText: StringResource,
    val detailsHint: StringResource,
    val emailState: EmailState,
    val phoneState: PhoneState,
    val countryState: CountryState,
    val phoneEnterState: PhoneEnterMode = PhoneEnterMode.NUMBER
) : Displayable {

    /**
     * Only two modes exist, and a new FormState starts in NUMBER unless another mode is passed.
     */
    enum class PhoneEnterMode {
        NUMBER,
        COUNTRY
    }

    data class EmailState(
        val title: StringResource,
        val input: String = "",
        val status: StringResource = StringResource.NoText,
        val hint: StringResource,
        val inputState: FocusState2 = FocusState2.UNFOCUSED
    )

    data class PhoneState(
        val title: StringResource,
        val input: String = "",
        val status: StringResource = StringResource.NoText,
        val hint: StringResource,
        val inputState: FocusState2 = FocusState2.UNFOCUSED,
        val flag: String,
        val selectedCode: String,
    )

    /**
     * Unlike the email and phone sections, it has a placeholder instead of a status and hint, and
     * it starts with no suggestions.
     */
    data class CountryState(
        val title: StringResource,
        val input: String = "",
        val placeholder: StringResource,
        val inputState: FocusState2 = FocusState2.UNFOCUSED,
        val suggestions: List<CountryItem> = emptyList()
    )
}
