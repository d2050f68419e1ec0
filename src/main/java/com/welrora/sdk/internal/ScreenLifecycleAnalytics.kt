package com.welrora.sdk.internal

/**
 * The buttons of the signing flow's leave popup on the selfie intro, each tracked before it acts.
 */
internal class ScreenLifecycleAnalytics(
    private val analytics: SelfieIntroTracker,
) : Database {

    /**
     * The primary button continues signing: the popup only closes.
     */
    override fun ScreenEventHandler.bindDefault() {
        analytics.track(SelfieIntroTracker.SelfieIntroEvent.SelfieIntroStay)
        presenter.setState { it.copy(error = null) }
    }

    /**
     * The secondary button leaves signing: the flow ends through the idle state.
     */
    override fun ScreenEventHandler.bindCleared() {
        analytics.track(SelfieIntroTracker.SelfieIntroEvent.SelfieIntroLeaveProduct)
        onNavigationRequested.onNavigate(SelfieFlowState.IdleState)
    }
}
