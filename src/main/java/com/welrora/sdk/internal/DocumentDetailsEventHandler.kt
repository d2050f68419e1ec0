/*
 * Turns the intro screen's effects into analytics and navigation, always tracking before
 * navigating. ConfirmEffect tracks BackActionEvent and then navigates to Active. RetryEffect
 * tracks NextActionEvent and then navigates to Closed. DismissEffect only tracks EnterIntroEvent,
 * and every other effect is ignored.
 */
package com.welrora.sdk.internal

internal class DocumentDetailsEventHandler(
    private val analytics: AnalyticsSink<DocumentIntroTracker.DocumentIntroEvent>,
    private val onNavigationRequested: NavigationListener,
    val presenter: UiStateStore<IntroState>,
) : EventListener<ScreenEffect> {

    private fun handleContinue() {
        analytics.track(DocumentIntroTracker.DocumentIntroEvent.BackActionEvent)
        onNavigationRequested.onNavigate(DocumentSessionState.Active)
    }

    private fun handleRetry() {
        analytics.track(DocumentIntroTracker.DocumentIntroEvent.NextActionEvent)
        onNavigationRequested.onNavigate(DocumentSessionState.Closed)
    }

    private fun trackFooterTapped() {
        analytics.track(DocumentIntroTracker.DocumentIntroEvent.EnterIntroEvent)
    }

    override fun onEvent(event: ScreenEffect) {
        when (event) {
            is ScreenEffect.ConfirmEffect -> handleContinue()
            is ScreenEffect.RetryEffect -> handleRetry()
            is ScreenEffect.DismissEffect -> trackFooterTapped()
            // The flows' finish effects are screen effects too; the intro never sends them.
            else -> Unit
        }
    }
}
