/*
 * Adapts a ScannerComponent to CacheStore. The current document is read from and written to its
 * documentIssuingCountry, and its countries list is exposed as the selectable items.
 */
package com.welrora.sdk.internal

internal class DocumentFlowRepositoryAdapter(
    documentFlowRepository: ScannerComponent,
) : CacheStore {

    private val repository = documentFlowRepository

    override fun getCurrentDocument(): CountryItem? {
        return repository.documentIssuingCountry
    }

    val documents: List<CountryItem>
        get() = repository.countries

    override fun allItems(): List<SelectableItem> = documents
    override fun selectedItem(): SelectableItem? = getCurrentDocument()

    override fun setDocument(value: CountryItem?) {
        repository.documentIssuingCountry = value
    }
}
