/*
 * Handles selection by casting to CountryItem, tracking an analytics event, then storing the item
 * in the repository.
 */
package com.welrora.sdk.internal

internal class ItemActionHandler(
    private val repository: AddressRepository,
    private val analytics: AnalyticsSink<AddressAnalytics.Event>,
) : SelectionListener {

    override fun onItemSelected(item: SelectableItem) {
        // Any other SelectableItem throws ClassCastException here, before tracking or storing.
        item as CountryItem

        analytics.track(AddressAnalytics.Event.ItemSelected(item))
        repository.selectedCountry = item
    }

    override fun clearSelection() {
        // Null clears the current selection.
        repository.selectedCountry = null
    }
}
