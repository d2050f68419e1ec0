/*
 * Tracks each chosen country as valid or invalid by the selection filter, then stores it in the
 * cache either way; clearing stores null.
 */
package com.welrora.sdk.internal

internal class SelectionHandler(
    private val repository: CacheStore,
    private val selectionValidator: SelectionFilter,
    private val analytics: AnalyticsSink<in Metrics.CountrySelectionEvent>,
) : SelectionListener {

    override fun onItemSelected(item: SelectableItem) {
        // Any other SelectableItem throws ClassCastException here, before tracking or storing.
        val country = item as CountryItem
        analytics.track(
            if (selectionValidator.matches(item)) {
                Metrics.CountrySelectionEvent.ValidCountrySelected(
                    country
                )
            } else Metrics.CountrySelectionEvent.InvalidCountrySelected(country)
        )
        repository.setDocument(country)
    }

    override fun clearSelection() {
        repository.setDocument(null)
    }
}
