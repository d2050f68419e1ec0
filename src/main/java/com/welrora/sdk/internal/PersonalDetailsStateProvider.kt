package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Initial state of the personal details nationality screen; all state reducers
 * are delegated to [delegate].
 *
 * Pre-populated with localized field labels and button texts,
 * with the primary button disabled and the input field unfocused.
 */
internal class PersonalDetailsStateProvider(
    private val delegate: ViewStateReducers
) : ViewStateReducers by delegate, InitialStateProvider<State> {

    /** Update that shows the "captured from scan" validation text together with the "confirm field" hint. */
    fun getConfirmFieldUpdate(): (State) -> State = ScannedConfirmFieldUpdate
    /** Update that clears the validation text and the hint. */
    fun getClearErrorsUpdate(): (State) -> State = ClearFieldErrorsUpdate

    /**
     * Built once per provider, so every read returns this same instance. State fields not set
     * here keep their defaults.
     */
    private val initialState: State = State(
        inputTitle              = TextResource.localised(R.string.step_personal_details_label_nationality),
        inputPlaceholder        = TextResource.localised(R.string.shared_placeholder_search),
        primaryButtonText       = TextResource.localised(R.string.shared_button_continue),
        secondaryButtonText     = TextResource.localised(R.string.shared_button_back),
        title                   = TextResource.localised(R.string.step_personal_details_header),
        isPrimaryButtonEnabled  = false,
        inputState              = FocusState2.UNFOCUSED
    )

    override fun getInitialState(): State = initialState
}
