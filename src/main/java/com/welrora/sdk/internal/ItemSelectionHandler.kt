/*
 * Sets the session's current document from a picked item and reports whether the item passed the
 * selection filter. An item is matched to a session document by name, and only a match produces an
 * analytics event.
 */
package com.welrora.sdk.internal

internal class ItemSelectionHandler(
    private val repository: DocumentSession,
    private val selectionValidator: SelectionFilter,
    private val analytics: AnalyticsSink<in Tracker.SelectionAnalytics>
) : SelectionListener {

    override fun onItemSelected(item: SelectableItem) {
        // Match the picked item to a known option by name
        val option = repository.documents.firstOrNull { it.name == item.name }
        // With duplicate names, firstOrNull takes the first match in list order.
        if (option != null) {
            if (selectionValidator.matches(item)) {
                analytics.track(Tracker.SelectionAnalytics.ValidSelection(option))
            } else {
                analytics.track(Tracker.SelectionAnalytics.InvalidSelection(option))
            }
        }
        // This runs even when nothing matched, so an unknown name sets currentDocument to null
        // without tracking anything.
        repository.currentDocument = option
    }

    override fun clearSelection() {
        repository.currentDocument = null
    }
}
