package com.welrora.sdk.internal

public interface CountryDocumentFilter : CountryValidator {
    /**
     * Decides whether the document already chosen can be picked for the given country.
     */
    public fun isDocumentSelectable(country: CountryItem, selectedDocument: DocumentDetails): Boolean
}
