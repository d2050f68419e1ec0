/*
 * Country validator that also decides whether a chosen document can be selected for a given
 * country.
 */
package com.welrora.sdk.internal

internal interface CountryDocumentFilter : CountryValidator {
    fun isDocumentSelectable(country: CountryItem, selectedDocument: DocumentDetails): Boolean
}
