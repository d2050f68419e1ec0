/*
 * Supplies the screen's starting state and forwards every ViewStateReducers member to the delegate
 * through Kotlin interface delegation, so getInitialState is its only own code.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class AddressDetailsReducer(
    private val delegate: ViewStateReducers,
) : ViewStateReducers by delegate, InitialStateProvider<State> {
    /**
     * The input starts unfocused and the primary button disabled, so continuing waits for a later
     * state to enable it.
     */
    override fun getInitialState(): State = State(
            title = TextResource.localised(R.string.step_address_details_header),
            inputTitle = TextResource.localised(R.string.step_address_details_label_residence_country),
            inputPlaceholder = TextResource.localised(R.string.shared_placeholder_search),
            inputState = FocusState2.UNFOCUSED,
            primaryButtonText = TextResource.localised(R.string.shared_button_continue),
            secondaryButtonText = TextResource.localised(R.string.shared_button_back),
            isPrimaryButtonEnabled = false
    )
}
