/*
 * Turns nationality-screen events into analytics log calls: two plain events log a key alone, and
 * the four events carrying a country log their key with that country's code pair as the only
 * parameter.
 */
package com.welrora.sdk.internal

/**
 * Analytics of the nationality screen.
 */
internal class Tracker : AnalyticsSink<Tracker.SelectionAnalytics> {

    /**
     * Objects are events without data; data classes carry the country the event concerns.
     */
    sealed interface SelectionAnalytics : AnalyticsSink.AnalyticsEvent {
        object SelectionChanged : SelectionAnalytics
        object BackClicked : SelectionAnalytics
        data class NextClicked(val country: CountryItem) : SelectionAnalytics
        data class ItemRejected(val country: CountryItem) : SelectionAnalytics
        data class ValidSelection(val country: CountryItem) : SelectionAnalytics
        data class InvalidSelection(val country: CountryItem) : SelectionAnalytics
    }

    /**
     * The when is exhaustive over the sealed interface, so a new event type will not compile until
     * it gets a key.
     */
    override fun track(event: SelectionAnalytics) = when (event) {
        // SelectionChanged logs the screen-entry key.
        SelectionAnalytics.SelectionChanged -> AnalyticsLogger.logInfo("orca_enter_nationality")
        SelectionAnalytics.BackClicked -> AnalyticsLogger.logInfo("orca_nationality_action_back")
        is SelectionAnalytics.NextClicked -> AnalyticsLogger.logInfo("orca_nationality_action_next", mapOf(event.country.countryCodePair))
        is SelectionAnalytics.ItemRejected -> AnalyticsLogger.logInfo("orca_nationality_rejected", mapOf(event.country.countryCodePair))
        is SelectionAnalytics.ValidSelection -> AnalyticsLogger.logInfo("orca_nationality_selected", mapOf(event.country.countryCodePair))
        is SelectionAnalytics.InvalidSelection -> AnalyticsLogger.logInfo("orca_nationality_not_supported", mapOf(event.country.countryCodePair))
    }
}
