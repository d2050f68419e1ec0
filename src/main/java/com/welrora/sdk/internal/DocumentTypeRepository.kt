package com.welrora.sdk.internal

/**
 * The documents of the chosen issuing country and the one the user picked, with its versions.
 */
internal interface DocumentTypeRepository : ItemListProvider {
    val documentIssuingCountry: CountryItem?
    val selectableDocuments: List<DocumentDetails>
    fun hasAtMostOneDocumentVersion(): Boolean
}
