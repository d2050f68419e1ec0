package com.welrora.sdk.internal

/**
 * A transform of the picker's state.
 */
internal typealias ViewStateReducer = State.() -> State

/**
 * Each method returns a transform rather than a state, so callers apply it to the current
 * State.
 */
internal interface ViewStateReducers {
    fun showError(error: FieldStatus?): (State) -> State
    fun selectItem(item: SelectableItem): (State) -> State
    fun selectItemWithButton(item: SelectableItem?, primaryButtonEnabled: Boolean): (State) -> State
    fun updateInput(input: String): (State) -> State
    fun showSuggestions(suggestions: List<SelectableItem>): (State) -> State
    fun deselectItem(item: SelectableItem): (State) -> State
    fun filterSuggestions(input: String): (State) -> State
}
