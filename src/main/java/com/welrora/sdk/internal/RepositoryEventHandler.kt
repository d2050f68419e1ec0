/*
 * Each TinFlowEvent goes to one private handler. Back and Next each track an intro event and then
 * request navigation, to DefaultHandler and to NoopRegistrar respectively. Enter only tracks
 * EnterTinIntro.
 */
package com.welrora.sdk.internal

/**
 * Handles TIN flow events:
 *  - emits analytics events
 *  - navigates according to the user action
 */
internal class RepositoryEventHandler(
    private val repository: TinFlowListener,
    private val analytics: AnalyticsSink<in TinIntroPresenter.TinIntroEvent>,
    private val onNavigationRequested: NavigationListener,
    val presenter: UiStateStore<ScreenState3>,
) : EventListener<TinFlowEvent> {

    /**
     * Runs for TinFlowEvent.Back; the event is tracked before navigation is requested.
     */
    private fun onPrimaryAction() {
        analytics.track(TinIntroPresenter.TinIntroEvent.TinIntroBack)
        onNavigationRequested.onNavigate(DefaultHandler)
    }

    private fun onSecondaryAction() {
        analytics.track(TinIntroPresenter.TinIntroEvent.TinIntroNext)
        onNavigationRequested.onNavigate(NoopRegistrar)
    }

    private fun onDismiss() {
        // Runs for Enter; it only records analytics, with no navigation or state change.
        analytics.track(TinIntroPresenter.TinIntroEvent.EnterTinIntro)
    }

    override fun onEvent(event: TinFlowEvent) {
        when (event) {
            is TinFlowEvent.Back -> onPrimaryAction()
            is TinFlowEvent.Next -> onSecondaryAction()
            is TinFlowEvent.Enter -> onDismiss()
        }
    }
}
