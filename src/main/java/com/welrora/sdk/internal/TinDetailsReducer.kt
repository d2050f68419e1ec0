/*
 * Builds the initial state of the TIN entry screen and supplies reducer lambdas. Each lambda
 * returns a copy of the current state in which only the input and button fields change. Callers
 * apply a lambda to the current InputScreenState to get the next one, so the lambdas can be
 * chained in any order.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class TinDetailsReducer : InitialStateProvider<InputScreenState> {
    /**
     * Starts with empty, unfocused input and no status message. isPrimaryButtonEnabled is not set
     * here, so it takes the class default.
     */
    override fun getInitialState() = InputScreenState(
        title = TextResource.of(R.string.step_tin_details_header_ita),
        input = InputViewState(
            state = FocusState2.UNFOCUSED,
            text = "",
            title = TextResource.of(R.string.step_tin_details_label_tin_ita),
            placeholder = TextResource.of(R.string.step_document_details_placeholder_tin),
            status = TextResource.NoText
        ),
        hint = TextResource.of(R.string.step_tin_details_hint_ita),
        primaryButtonText = TextResource.of(R.string.shared_button_continue),
        secondaryButtonText = TextResource.of(R.string.shared_button_back)
    )

    /**
     * The parameter shadows the state's input property, so this.input is needed to reach the
     * current InputViewState.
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
                state = FocusState2.FOCUSED,
                status = TextResource.NoText
            )
        )
    }

    /**
     * SUCCESS gives UNFOCUSED, no status and an enabled button. REQUIRED or INVALID_FORMAT gives
     * ERROR, its matching message and a disabled button.
     */
    fun withValidationError(validationError: ValidationResult): InputScreenState.() -> InputScreenState = {
        copy(
            input = input.copy(
                state = if (validationError == ValidationResult.SUCCESS) FocusState2.UNFOCUSED else FocusState2.ERROR,
                status = when (validationError) {
                    ValidationResult.SUCCESS -> TextResource.NoText
                    ValidationResult.REQUIRED -> TextResource.of(R.string.shared_validation_required)
                    ValidationResult.INVALID_FORMAT -> TextResource.of(R.string.step_tin_details_validation_invalid_tin_ita)
                }
            ),
            isPrimaryButtonEnabled = validationError == ValidationResult.SUCCESS
        )
    }
}
