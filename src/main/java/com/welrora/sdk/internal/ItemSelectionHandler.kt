package com.welrora.sdk.internal

internal class ItemSelectionHandler(
    private val repository: SelectionRepository,
    private val selectionValidator: SelectionValidator,
    private val analytics: AnalyticsSink<SelectionAnalytics.Event>
) : ItemSelectionListener {

    /**
     * An unknown name stores null, clearing any earlier selection without tracking.
     */
    override fun onItemSelected(item: SelectionItem) {
        // Match the picked item to a known option by name
        val option = repository.options.firstOrNull { it.name == item.name }
        if (option != null) {
            if (selectionValidator.isValid(item)) {
                analytics.track(SelectionAnalytics.Event.ValidSelection(option))
            } else {
                analytics.track(SelectionAnalytics.Event.InvalidSelection(option))
            }
        }
        // The option is stored whether or not the validator accepts it; validity only selects the
        // tracked event.
        repository.selectedOption = option
    }

    override fun onSelectionCleared() {
        repository.selectedOption = null
    }
}
