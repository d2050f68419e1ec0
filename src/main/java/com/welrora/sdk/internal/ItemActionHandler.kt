package com.welrora.sdk.internal

internal class ItemActionHandler(
    private val repository: AddressRepository,
    private val analytics: AnalyticsSink<AddressAnalytics.Event>,
) : SelectionListener {

    override fun onItemClick(item: SelectableItem) {
        // Any item that is not a CountryItem throws ClassCastException here.
        item as CountryItem

        analytics.onEvent(AddressAnalytics.Event.ItemSelected(item))
        repository.select(item)
    }

    override fun clearSelection() {
        // Passing null clears the current selection.
        repository.select(null)
    }
}
