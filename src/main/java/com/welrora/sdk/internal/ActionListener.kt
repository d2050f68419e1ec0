/*
 * Turns each intro event into one AnalyticsLogger.logInfo call with a fixed event name; only
 * InstructionViewed adds parameters, its index and count. The when over the sealed Event has no
 * else branch, so a new event will not compile until it gets a name here.
 */
package com.welrora.sdk.internal

/**
 * Analytics of the chip's intro in the document step.
 */
internal class ActionListener : AnalyticsSink<ActionListener.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object Shown : Event
        object Next : Event
        object Skip : Event
        object Back : Event
        data class InstructionViewed(val index: Int, val count: Int) : Event
    }

    override fun track(event: Event) = when (event) {
        Event.Shown -> AnalyticsLogger.logInfo("orca_enter_nfc_intro")
        Event.Next -> AnalyticsLogger.logInfo("orca_nfc_intro_action_next")
        Event.Skip -> AnalyticsLogger.logInfo("orca_nfc_intro_action_skip")
        Event.Back -> AnalyticsLogger.logInfo("orca_nfc_intro_action_back")
        is Event.InstructionViewed -> AnalyticsLogger.logInfo(
            "orca_nfc_intro_instruction_viewed",
            mapOf("index" to event.index, "count" to event.count),
        )
    }
}
