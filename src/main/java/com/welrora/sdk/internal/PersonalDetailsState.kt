/*
 * Immutable snapshot of a personal-details form: first and last name fields, a gender field,
 * optional gender choices and info text, and next and back button labels. Each field carries a
 * focus state, title, placeholder and status text, and genders and infoViewText may be null.
 */
package com.welrora.sdk.internal

import com.welrora.core.Gender

internal data class PersonalDetailsState(
    val title: StringResource,
    val firstNameInputViewState: InputViewState,
    val lastNameInputViewState: InputViewState,
    val genderInputViewState: TextResourceViewState,
    val genders: Map<Gender, StringResource>?,
    val infoViewText: StringResource?,
    val nextButtonState: PrimaryButtonState,
    val backButtonText: StringResource
) : ScreenContent {

    // Printed under the short name "State"
    override fun toString(): String =
        "State(title=$title, firstNameInputViewState=$firstNameInputViewState, " +
            "lastNameInputViewState=$lastNameInputViewState, genderInputViewState=$genderInputViewState, " +
            "genders=$genders, infoViewText=$infoViewText, nextButtonState=$nextButtonState, " +
            "backButtonText=$backButtonText)"

    /**
     * Free-text field whose current value is the raw string the user typed, unlike the
     * resource-backed fields.
     */
    data class InputViewState(
        val text: String,
        val state: FocusState2,
        val title: StringResource,
        val placeholder: StringResource,
        val status: StringResource
    )

    /**
     * Same shape as InputViewState but the shown value is a resource, as used for the gender
     * field.
     */
    data class TextResourceViewState(
        val text: StringResource,
        val state: FocusState2,
        val title: StringResource,
        val placeholder: StringResource,
        val status: StringResource
    )

    /**
     * The next button's label and whether it can be tapped.
     */
    data class PrimaryButtonState(
        val text: StringResource,
        val enabled: Boolean
    )
}
