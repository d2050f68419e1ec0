/*
 * Routes each FormEvent to a private handler that updates UI state via presenter and
 * stateProvider, records or clears the chosen item in resultRepository and emits screen effects.
 * The suggestions list is shared state: onQueryChanged loads it and validateInput filters it.
 * selectItem is the single path for choosing an item.
 */
package com.welrora.sdk.internal

/**
 * Turns form events into state updates and effects on the search screen. OnContinue and OnBack are
 * ignored, and OnConfirm and OnCancel both go through submitFocused.
 */
internal class SearchEventHandler(
    private val presenter: UiStateStore<State>,
    private val stateProvider: ViewStateReducers,
    private val repository: SessionBase,
    private val resultRepository: SelectionListener,
    private val effectHandler: EffectHandler<ScreenEffect2>,
    private val selectionValidator: SelectionFilter,
    private val countriesFilter: ItemFilter,
    private val filterCountriesUseCase: SuggestionsView,
    private val errorValidator: CountryValidator,
    private val errorHandler: ErrorHandler<FlowException2>,
    private val analyticsSource: String,
) : EventListener<FormEvent> {

    /**
     * Refreshed from repository.allItems() on every query change; validateInput filters this
     * cached list, so it stays empty until the first input.
     */
    private var suggestions = emptyList<SelectableItem>()

    override fun onEvent(event: FormEvent) {
        when (event) {
            is FormEvent.OnShown -> showInitialState()

            is FormEvent.OnInputChanged -> onQueryChanged(event.input)

            is FormEvent.OnContinue, is FormEvent.OnBack -> Unit

            is FormEvent.OnItemSelected -> selectItem(event.item)

            is FormEvent.OnConfirm, FormEvent.OnCancel -> submitFocused()

            is FormEvent.OnSubmit -> clearInput()
        }
    }

    private fun showInitialState() {
        effectHandler.emit { ScreenEffect2.Dismiss }
        val currentSelectedCountry = repository.selectedItem()

        // The continue button is enabled only when a stored item exists and passes
        // selectionValidator; that item is then run through selectItem again.
        presenter.setState(
            stateProvider.selectItemWithButton(
                currentSelectedCountry,
                currentSelectedCountry != null && selectionValidator.matches(currentSelectedCountry)
            )
        )

        currentSelectedCountry?.let(::selectItem)
    }

    private fun onQueryChanged(input: String) {
        presenter.setState(stateProvider.updateInput(input))
        suggestions = repository.allItems()
        // Filtering gets the trimmed query; a match chosen there goes through selectItem, and the
        // filtered list is pushed as new state.
        filterCountriesUseCase.showSuggestions(
            input.trim(),
            suggestions,
            ::selectItem
        ) { filteredSuggestions -> presenter.setState(stateProvider.showSuggestions(filteredSuggestions)) }
    }

    /**
     * Valid and invalid items both reach resultRepository.onItemSelected; only the state update
     * and the error report differ. Dismiss and then Refresh are emitted in either case.
     */
    private fun selectItem(item: SelectableItem) {
        when {
            selectionValidator.matches(item) -> applySelection(item)
            else -> reportInvalidItem(item)
        }
        effectHandler.emit { ScreenEffect2.Dismiss }
        effectHandler.emit { ScreenEffect2.Refresh }
    }

    private fun applySelection(selectedItem: SelectableItem) {
        presenter.setState(stateProvider.deselectItem(selectedItem))
        resultRepository.onItemSelected(selectedItem)
    }

    private fun submitFocused() {
        val state = presenter.state

        // Confirm and cancel act only on a focused field; otherwise there is no state change and
        // no Dismiss effect.
        if (state.inputState != FocusState2.FOCUSED) return

        val input = state.input
        val error = validateInput(input)

        presenter.setState(stateProvider.showError(error))

        // A selection is dropped only when validation failed; a valid query keeps whatever was
        // selected.
        if (error != null) {
            resultRepository.clearSelection()
        }

        effectHandler.emit { ScreenEffect2.Dismiss }
    }

    private fun reportInvalidItem(selectedItem: SelectableItem) {
        presenter.setState(stateProvider.selectItem(selectedItem))
        errorHandler.handle(
            FlowException2.UnspecifiedFlowException,
            analyticsSource
        )

        resultRepository.onItemSelected(selectedItem)
    }

    private fun clearInput() {
        val state = presenter.state

        if (state.inputState == FocusState2.FOCUSED) {
            return
        }

        val isError = state.inputState == FocusState2.ERROR
        val hasSelection = repository.selectedItem() != null
        // Keep the erroneous query and re-run the search when nothing has been selected yet
        val inputText = if (isError && !hasSelection) {
            onQueryChanged(state.input)
            state.input
        } else {
            // Reached for any non-error state, or an error with a stored selection: the selection
            // is cleared and the field emptied.
            resultRepository.clearSelection()
            ""
        }
        presenter.setState(stateProvider.filterSuggestions(inputText))
        effectHandler.emit { ScreenEffect2.Finish }
    }

    private fun validateInput(input: String): FieldStatus? {
        // Uses suggestions cached by the last onQueryChanged, not a fresh repository read.
        val suggestions = countriesFilter.filter(input, this.suggestions)
        val error = errorValidator.search(input, suggestions)
        return error
    }
}
