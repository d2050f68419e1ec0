/*
 * View contract that shows suggestions for a query from the given items, then reports the picked
 * item and the ready suggestion list through callbacks.
 */
package com.welrora.sdk.internal

internal interface SuggestionsView {

    fun showSuggestions(
        query: String,
        items: List<SelectableItem>,
        onItemSelected: (item: SelectableItem) -> Unit,
        onSuggestionsReady: (List<SelectableItem>) -> Unit
    )
}
