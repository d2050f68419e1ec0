/*
 * The contract for checking whether a country is supported and for searching typed input against
 * suggested countries.
 */
package com.welrora.sdk.internal

internal interface CountryValidator {

    fun isSupported(country: CountryItem): Boolean

    fun search(
        input: String,
        suggestedCountries: List<SelectableItem>
    ): FieldStatus?
}
