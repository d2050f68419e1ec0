/*
 * Immutable state for the document details screen, combining three input field states, an optional
 * expiry checkbox and info text, and the back and next button states. As a data class, it gets
 * generated equality and copy.
 */
package com.welrora.sdk.internal

internal data class DocumentDetailsState(
    val title: StringResource,
    val documentNumberInputViewState: InputViewState2,
    val expiryDateInputViewState: InputViewState2,
    val birthDateInputViewState: InputViewState2,
    val expiryDateCheckboxState: CheckboxState?,
    val infoViewText: StringResource?,
    val backButtonState: DocumentTypeState.LinkButtonState,
    val nextButtonState: PrimaryButtonState
): ScreenContent {
    /**
     * Lists every field but labels the output State instead of using the class name.
     */
    override fun toString(): String =
        "State(title=$title, documentNumberInputViewState=$documentNumberInputViewState, " +
            "expiryDateInputViewState=$expiryDateInputViewState, birthDateInputViewState=$birthDateInputViewState, " +
            "expiryDateCheckboxState=$expiryDateCheckboxState, infoViewText=$infoViewText, " +
            "backButtonState=$backButtonState, nextButtonState=$nextButtonState)"
}
