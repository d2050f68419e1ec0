package com.welrora.sdk.internal

/**
 * Accept-all filter that does not filter out any country.
 */
internal object AcceptAllCountryFilter : SelectionValidator {
    override fun matches(item: SelectableItem) = true
}
