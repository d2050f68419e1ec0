/*
 * Supplies the country selection screen's starting state and forwards every state reducer to the
 * injected FieldStateReducer unchanged. Selection, input, error and suggestion changes all come
 * from the delegate, so this class adds no rules of its own.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R

internal class CountrySelectionPresenter(
    private val delegate: FieldStateReducer
) : ViewStateReducers, InitialStateProvider<State> {

    /**
     * Starts with the continue button disabled and the search field unfocused, so nothing can be
     * submitted until a reducer enables the button.
     */
    override fun getInitialState() = State(
        inputTitle = TextResource.localised(R.string.step_document_country_label_country),
        inputPlaceholder = TextResource.localised(R.string.shared_placeholder_search),
        primaryButtonText = TextResource.localised(R.string.shared_button_continue),
        secondaryButtonText = TextResource.localised(R.string.shared_button_back),
        title = TextResource.localised(R.string.step_document_country_header),
        isPrimaryButtonEnabled = false,
        inputState = FocusState2.UNFOCUSED
    )

    override fun showError(error: FieldStatus?) = delegate.showError(error)

    override fun selectItem(item: SelectableItem) = delegate.selectItem(item)

    override fun selectItemWithButton(
        item: SelectableItem?,
        primaryButtonEnabled: Boolean
    ) = delegate.selectItemWithButton(item, primaryButtonEnabled)

    override fun updateInput(input: String) = delegate.updateInput(input)

    override fun showSuggestions(suggestions: List<SelectableItem>) =
        delegate.showSuggestions(suggestions)

    override fun deselectItem(item: SelectableItem) = delegate.deselectItem(item)

    override fun filterSuggestions(input: String): (State) -> State =
        delegate.filterSuggestions(input)

}
