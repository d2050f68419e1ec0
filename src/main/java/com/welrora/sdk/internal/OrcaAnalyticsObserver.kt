/*
 * When applied to a screen event handler, records the selfie-intro leave-popup analytics event and
 * then replaces the presenter state's error with a fixed leave-signing confirmation popup.
 */
package com.welrora.sdk.internal

internal class OrcaAnalyticsObserver(
    private val analytics: SelfieIntroTracker
): Configurable {

    override fun ScreenEventHandler.configure() {
        analytics.track(SelfieIntroTracker.SelfieIntroEvent.SelfieIntroLeavePopup)
        presenter.setState { it.copy(error = LeaveSigningPopup) }
    }

    @Suppress("DEPRECATION")
    private object LeaveSigningPopup : ErrorPopupData {
        override val description = TextResource.localised(com.welrora.sdk.R.string.shared_dialog_error_back_button_leave_signing)
        override val primaryButtonText = TextResource.localised(com.welrora.sdk.R.string.shared_button_continue_sign)
        /**
         * A non-null secondary text gives the popup a second, leave action beside the continue
         * action.
         */
        override val secondaryButtonText: TextResource? = TextResource.localised(com.welrora.sdk.R.string.shared_button_leave_sign)
    }
}
