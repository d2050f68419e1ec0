/*
 * Filters selectable items by country support: it casts each selection to CountryItem and asks the
 * injected CountryValidator.
 */
package com.welrora.sdk.internal

internal class CountrySelectionValidator(
    private val countryValidator: CountryValidator
) : SelectionFilter {
    override fun matches(selection: SelectableItem): Boolean =
        countryValidator.isSupported(selection as CountryItem)
}
