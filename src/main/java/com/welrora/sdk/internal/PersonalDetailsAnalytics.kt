/*
 * Records personal-details screen interactions as analytics. Each PersonalDetailsEvent object maps
 * to a fixed event name, which a private helper passes to AnalyticsLogger.logInfo. Because the
 * events carry no data, the logged name is the only information sent.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class PersonalDetailsAnalytics @Inject constructor() :
    AnalyticsSink<PersonalDetailsAnalytics.PersonalDetailsEvent> {

    override fun track(event: PersonalDetailsEvent) {
        // Each of the six event objects has exactly one branch here. A new subtype needs both a
        // branch and a matching log method.
        when (event) {
            is PersonalDetailsEvent.BackEvent -> logBack()
            is PersonalDetailsEvent.EnterEvent -> logEnterPersonalDetails()
            is PersonalDetailsEvent.EditFirstNameEvent -> logEditFirstName()
            is PersonalDetailsEvent.EditGenderEvent -> logEditGender()
            is PersonalDetailsEvent.EditLastNameEvent -> logEditLastName()
            is PersonalDetailsEvent.NextEvent -> logNext()
        }
    }

    private fun logBack() {
        // These string keys are the reported event names. Changing one renames the event for
        // anyone reading the analytics.
        AnalyticsLogger.logInfo("orca_personal_details_action_back")
    }

    private fun logEnterPersonalDetails() {
        AnalyticsLogger.logInfo("orca_enter_personal_details")
    }

    private fun logEditFirstName() {
        AnalyticsLogger.logInfo("orca_personal_details_action_edit_first_name")
    }

    private fun logEditGender() {
        AnalyticsLogger.logInfo("orca_personal_details_action_edit_gender")
    }

    private fun logEditLastName() {
        AnalyticsLogger.logInfo("orca_personal_details_action_edit_last_name")
    }

    private fun logNext() {
        AnalyticsLogger.logInfo("orca_personal_details_action_next")
    }

    /**
     * Every event is a stateless singleton object, so identity checks with is are enough for
     * dispatch.
     */
    sealed interface PersonalDetailsEvent : AnalyticsSink.AnalyticsEvent {

        object EnterEvent : PersonalDetailsEvent
        object NextEvent : PersonalDetailsEvent
        object BackEvent : PersonalDetailsEvent
        object EditFirstNameEvent : PersonalDetailsEvent
        object EditLastNameEvent : PersonalDetailsEvent
        object EditGenderEvent : PersonalDetailsEvent
    }
}
