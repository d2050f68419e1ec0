/*
 * Maps each screen event to one AnalyticsLogger.logInfo call with a fixed event name. Help and
 * Back log the name alone. The three events that hold a CountryItem also pass a one-entry map
 * built from its countryCodePair.
 */
package com.welrora.sdk.internal

/**
 * Analytics of the document country screen.
 */
internal class Metrics : AnalyticsSink<Metrics.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object Help : Event
        object Back : Event
        data class CountryChosen(val country: CountryItem) : Event
    }

    /**
     * Extends Event, so track takes these events as well, and its when must have a branch for both
     * subtypes.
     */
    sealed interface CountrySelectionEvent : Event {
        data class ValidCountrySelected(val country: CountryItem) : CountrySelectionEvent
        data class InvalidCountrySelected(val country: CountryItem) : CountrySelectionEvent
    }

    /**
     * The when is the function's value, so adding an Event subtype without a matching branch stops
     * compilation.
     */
    override fun track(event: Event) = when (event) {
        Event.Help -> AnalyticsLogger.logInfo("orca_enter_document_country")
        Event.Back -> AnalyticsLogger.logInfo("orca_document_country_action_back")
        is Event.CountryChosen -> AnalyticsLogger.logInfo("orca_document_country_action_next", mapOf(event.country.countryCodePair))
        is CountrySelectionEvent.ValidCountrySelected ->
            AnalyticsLogger.logInfo("orca_document_country_selected", mapOf(event.country.countryCodePair))
        is CountrySelectionEvent.InvalidCountrySelected ->
            AnalyticsLogger.logInfo("orca_document_country_not_supported", mapOf(event.country.countryCodePair))
    }
}
