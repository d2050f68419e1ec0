/*
 * Turns the scanner component's country list into selectable nationality items and writes the
 * user's choice into the person's nationality code. Reads of the current country, the list and the
 * document details go to the scanner component. Writes go to the person, so the getter and setter
 * of currentDocument touch different objects. The scan hint flag is plain local state that callers
 * set and read.
 */
package com.welrora.sdk.internal

import com.welrora.kyc.Person

internal class NationalitySelector(
    private val documentFlowRepository: ScannerComponent,
    private val person: Person,
    private val stringExtractor: StringResolver
): DocumentSession {

    private var scanHintPending = true

    fun findSelectedNationality(): CountryItem? {
        // Compares by alpha3 after mapping a stored "D" to "DEU". If the person has no nationality
        // code, the search compares null against each alpha3.
        return documents.find { it.alpha3 == person.nationalityCode?.toAlpha3Code() }
    }

    override var currentDocument: CountryItem?
        get() = documentFlowRepository.documentIssuingCountry
        set(value) {
            // Stores only the alpha3 of the chosen country on the person. documentIssuingCountry,
            // which the getter reads, stays unchanged.
            person.nationalityCode = value?.alpha3
        }
    override val documents: List<CountryItem> by documentFlowRepository::countries

    override fun allItems(): List<SelectableItem> {
        return documents.map { country ->
            SuggestionNationality(
                name = country.nationality,
                presentation = {
                    "${country.flag} ${stringExtractor.resolve(country.nationality)}"
                }
            )
        }
    }

    override fun selectedItem(): SelectableItem? {
        return findSelectedNationality()?.let {
            SuggestionNationality(
                name = it.nationality,
                presentation = {
                    "${it.flag} ${stringExtractor.resolve(it.nationality)}"
                }
            )
        }
    }

    override val flowState: DocumentDetails
        get() = checkNotNull(documentFlowRepository.documentDetails) { "The nationality is asked after the document is chosen" }

    override fun setScanHintPending(pending: Boolean) {
        scanHintPending = pending
    }

    override fun isScanHintPending() = scanHintPending

    private fun String.toAlpha3Code() = if (this == "D") "DEU" else this
}
