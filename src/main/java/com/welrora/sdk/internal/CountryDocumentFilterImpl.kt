package com.welrora.sdk.internal

/**
 * A nationality may be picked only when the chosen document is issued to that nationality.
 */
internal class CountryDocumentFilterImpl(
    private val countryValidator: CountryValidator,
) : CountryDocumentFilter, CountryValidator by countryValidator {

    override fun isDocumentSelectable(country: CountryItem, selectedDocument: DocumentDetails): Boolean =
        country.alpha3 in selectedDocument.nationalities
}
