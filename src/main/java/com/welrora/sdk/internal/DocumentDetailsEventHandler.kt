package com.welrora.sdk.internal

internal class DocumentDetailsEventHandler(
    private val analytics: Analytics2<DocumentIntroAnalytics.DocumentIntroEvent>,
    private val onNavigationRequested: NavigationListener,
    val presenter: UiStateStore<StepContentState>,
) : EventListener<ScreenEffect> {

    private fun handleContinue() {
        analytics.track(DocumentIntroAnalytics.DocumentIntroEvent.BackActionEvent)
        onNavigationRequested.onNavigate(DocumentSessionState.Active)
    }

    private fun handleRetry() {
        analytics.track(DocumentIntroAnalytics.DocumentIntroEvent.NextActionEvent)
        onNavigationRequested.onNavigate(DocumentSessionState.Closed)
    }

    private fun trackFooterTapped() {
        analytics.track(DocumentIntroAnalytics.DocumentIntroEvent.EnterIntroEvent)
    }

    /**
     * Each effect is tracked in analytics before any navigation. DismissEffect only tracks and
     * never navigates.
     */
    override fun onEvent(event: ScreenEffect) {
        when (event) {
            is ScreenEffect.ConfirmEffect -> handleContinue()
            is ScreenEffect.RetryEffect -> handleRetry()
            is ScreenEffect.DismissEffect -> trackFooterTapped()
        }
    }
}
