/*
 * Turns each residency screen event into one info log through AnalyticsLogger, so nothing is sent
 * while analytics is not initialized.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/**
 * The residency (country) screen's analytics: shown, a country picked, confirmed with a country,
 * left with Back.
 */
internal class AddressAnalytics @Inject constructor() : AnalyticsSink<AddressAnalytics.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object Viewed : Event
        /**
         * Selected and confirmed events carry the country's alpha3 code as the country attribute,
         * so a picked country with alpha3 DEU logs country=DEU.
         */
        data class ItemSelected(val country: CountryItem) : Event
        data class Confirmed(val country: CountryItem) : Event
        /**
         * Continue is the Back case: it logs the residency back action, with no country attached.
         */
        object Continue : Event
    }

    override fun track(event: Event) {
        when (event) {
            is Event.Viewed -> AnalyticsLogger.logInfo("orca_enter_address_residency")
            is Event.ItemSelected -> AnalyticsLogger.logInfo("orca_address_residency_country_selected", mapOf("country" to event.country.alpha3))
            is Event.Confirmed -> AnalyticsLogger.logInfo("orca_address_residency_action_next", mapOf("country" to event.country.alpha3))
            is Event.Continue -> AnalyticsLogger.logInfo("orca_address_residency_action_back")
        }
    }
}
