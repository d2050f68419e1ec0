package com.welrora.sdk.internal

/**
 * Accept-all filter that does not filter out any country.
 */
internal object AcceptAllCountryFilter : SelectionFilter {
    override fun matches(item: SelectableItem) = true
}
