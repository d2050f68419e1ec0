/*
 * Checks typed country text against the first suggestion, comparing both after normalizeText, and
 * checks support by matching a country's alpha3 against each supported issuingCountry.
 */
package com.welrora.sdk.internal

import android.content.res.Resources
import com.welrora.core.CountryNetworkModel
import javax.inject.Inject

internal open class CountryValidatorImpl @Inject constructor(
    @JvmSuppressWildcards private val supportedCountries: List<CountryNetworkModel>,
    private val resources: () -> Resources
) : CountryValidator {

    override fun search(input: String, suggestedCountries: List<SelectableItem>): FieldStatus? {
        // With no suggestions the left side is null, so isMatchFound is false.
        val isMatchFound = suggestedCountries.firstOrNull()?.name
            ?.asStringWithLazyResources(resources)
            ?.normalizeText() == input.normalizeText()

        // Empty input gives REQUIRED, non-empty input that differs from the first suggestion gives
        // INVALID_FIELD, and a match gives null.
        return when {
            input.isEmpty() -> FieldStatus.REQUIRED
            input.isNotEmpty() && !isMatchFound -> FieldStatus.INVALID_FIELD
            input.isNotEmpty() && suggestedCountries.isEmpty() -> FieldStatus.INVALID_FIELD
            else -> null
        }
    }

    override fun isSupported(country: CountryItem) =
        supportedCountries.map { it.issuingCountry }.contains(country.alpha3)
}
