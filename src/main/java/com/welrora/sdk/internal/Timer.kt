/*
 * Maps each of three document-summary events to its own analytics key and logs it with the
 * document type's toLowerName value and the country's code pair.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType

/**
 * Analytics of the chip's summary in the document step: each event names the document's type and
 * issuing country.
 */
internal class Timer : AnalyticsSink<Timer.Event> {

    /**
     * Every event carries type and country, so track reads them without checking the subtype.
     */
    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        val documentType: DocumentType
        val country: CountryItem

        data class Details(override val documentType: DocumentType, override val country: CountryItem) : Event
        data class Continue(override val documentType: DocumentType, override val country: CountryItem) : Event
        data class Back(override val documentType: DocumentType, override val country: CountryItem) : Event
    }

    /**
     * The parameter map holds document_type and the single entry given by countryCodePair.
     */
    override fun track(event: Event) = AnalyticsLogger.logInfo(
        when (event) {
            is Event.Details -> "orca_enter_nfc_summary"
            is Event.Continue -> "orca_nfc_summary_action_next"
            is Event.Back -> "orca_nfc_summary_action_back"
        },
        mapOf("document_type" to event.documentType.toLowerName(), event.country.countryCodePair),
    )
}
