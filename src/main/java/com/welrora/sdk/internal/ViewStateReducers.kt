package com.welrora.sdk.internal

/**
 * Each method returns a transform rather than a state, so callers apply it to the current
 * PickState.
 */
internal interface ViewStateReducers {
    fun showError(error: FieldStatus): (PickState) -> PickState
    fun selectItem(item: SelectableItem): (PickState) -> PickState
    fun selectItemWithButton(item: SelectableItem, primaryButtonEnabled: Boolean): (PickState) -> PickState
    fun updateInput(input: String): (PickState) -> PickState
    fun showSuggestions(suggestions: List<SelectableItem>): (PickState) -> PickState
    fun deselectItem(item: SelectableItem): (PickState) -> PickState
    fun filterSuggestions(input: String): (PickState) -> PickState
}
