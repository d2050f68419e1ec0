package com.welrora.sdk.internal

import com.welrora.kyc.Person

class NationalitySelector(
    private val documentFlowRepository: ScannerComponent,
    private val person: Person,
    private val stringExtractor: StringResolver
): DocumentSession {

    private var enabled = true

    fun findSelectedNationality(): CountryItem? {
        // Returns null when no listed country matches the person's nationality code.
        return documents.find { it.alpha3 == person.nationalityCode?.toAlpha3Code() }
    }

    override var currentDocument: CountryItem?
        get() = documentFlowRepository.currentDocument
        set(value) {
            person.nationalityCode = value?.alpha3
        }
    override val documents: List<CountryItem> by documentFlowRepository::documents

    override fun getNationalityOptions(): List<SelectableItem> {
        // Labels are built inside the presentation lambda, so the name is resolved each time it is
        // shown.
        return documents.map { country ->
            NationalitySuggestion(
                name = country.nationality,
                presentation = {
                    "${country.flag} ${stringExtractor.resolve(country.nationality)}"
                }
            )
        }
    }

    override fun getSelectedOption(): SelectableItem? {
        return findSelectedNationality()?.let {
            NationalitySuggestion(
                name = it.nationality,
                presentation = {
                    "${it.flag} ${stringExtractor.resolve(it.nationality)}"
                }
            )
        }
    }

    override val flowState: DocumentDetails by documentFlowRepository::flowState

    override fun setBusy(busy: Boolean) {
        enabled = busy
    }

    override fun isReady() = enabled

    /**
     * Turns the single-letter code "D" into "DEU" so it matches alpha-3 entries, and leaves every
     * other code unchanged.
     */
    private fun String.toAlpha3Code() = if (this == "D") "DEU" else this
}
