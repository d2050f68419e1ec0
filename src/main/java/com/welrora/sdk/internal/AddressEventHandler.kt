/*
 * Turns address-step analytics events into info log calls. track sends each of the three
 * AddressEvent objects to its own private method, which passes a fixed event key to
 * AnalyticsLogger.logInfo. The handler keeps no state, so events may arrive in any order.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class AddressEventHandler @Inject constructor() : AnalyticsSink<AddressEventHandler.AddressEvent> {

    /**
     * Each event is a payload-free object, so a logged entry records only which action happened.
     */
    sealed interface AddressEvent : AnalyticsSink.AnalyticsEvent {
        object EnterAddress : AddressEvent
        object ActionNext : AddressEvent
        object ActionBack : AddressEvent
    }

    override fun track(event: AddressEvent) {
        when (event) {
            is AddressEvent.EnterAddress -> logEnterAddress()
            is AddressEvent.ActionNext -> logActionNext()
            is AddressEvent.ActionBack -> logActionBack()
        }
    }

    private fun logEnterAddress() {
        AnalyticsLogger.logInfo("orca_enter_address")
    }

    private fun logActionNext() {
        AnalyticsLogger.logInfo("orca_address_action_next")
    }

    private fun logActionBack() {
        AnalyticsLogger.logInfo("orca_address_action_back")
    }
}
