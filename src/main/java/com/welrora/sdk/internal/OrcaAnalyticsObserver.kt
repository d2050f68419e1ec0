package com.welrora.sdk.internal

internal class OrcaAnalyticsObserver(
    private val analytics: SelfieIntroTracker
): Configurable {

    /**
     * Each call tracks SelfieIntroLeavePopup once, then replaces the current error with the
     * leave-signing dialog.
     */
    override fun ScreenEventHandler.configure() {
        analytics.track(SelfieIntroTracker.SelfieIntroEvent.SelfieIntroLeavePopup)
        presenter.present { copy(error = DialogFactory.create(
            message = TextResource.localised(com.welrora.sdk.R.string.shared_dialog_error_back_button_leave_signing),
            positiveButton = TextResource.localised(com.welrora.sdk.R.string.shared_button_continue_sign),
            negativeButton = TextResource.localised(com.welrora.sdk.R.string.shared_button_leave_sign)
        )) }
    }
}
