package com.welrora.sdk.internal

import com.welrora.sdk.R

class TinDetailsReducer : InitialStateProvider<InputScreenState> {
    override val initialState = InputScreenState(
        title = StringResource.of(R.string.step_tin_details_header_ita),
        input = InputViewState(
            state = FocusState.UNFOCUSED,
            text = "",
            label = StringResource.of(R.string.step_tin_details_label_tin_ita),
            placeholder = StringResource.of(R.string.step_document_details_placeholder_tin),
            status = StringResource.NoText
        ),
        hint = StringResource.of(R.string.step_tin_details_hint_ita),
        primaryButtonText = StringResource.of(R.string.shared_button_continue),
        secondaryButtonText = StringResource.of(R.string.shared_button_back)
    )

    /**
     * Returns a state transformer that replaces only the text; focus, status and button state stay
     * as they were.
     */
    fun withInput(input: String): InputScreenState.() -> InputScreenState = {
        copy(
            input = this.input.copy(
                text = input
            )
        )
    }

    fun clearFocus(): InputScreenState.() -> InputScreenState = {
        copy(
            input = input.copy(
                state = FocusState.FOCUSED,
                status = StringResource.NoText
            )
        )
    }

    /**
     * SUCCESS clears the status, leaves the field unfocused and enables the primary button. Any
     * other result puts the field in ERROR and disables the button.
     */
    fun withValidationError(validationError: ValidationResult): InputScreenState.() -> InputScreenState = {
        copy(
            input = input.copy(
                state = if (validationError == ValidationResult.SUCCESS) FocusState.UNFOCUSED else FocusState.ERROR,
                status = when (validationError) {
                    ValidationResult.SUCCESS -> StringResource.NoText
                    ValidationResult.REQUIRED -> StringResource.of(R.string.shared_validation_required)
                    ValidationResult.INVALID_FORMAT -> StringResource.of(R.string.step_tin_details_validation_invalid_tin_ita)
                }
            ),
            isPrimaryButtonEnabled = validationError == ValidationResult.SUCCESS
        )
    }
}
