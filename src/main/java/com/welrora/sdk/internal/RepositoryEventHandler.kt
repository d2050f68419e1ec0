package com.welrora.sdk.internal

/**
 * Handles TIN flow events:
 *  - emits analytics events
 *  - navigates according to the user action
 */
class RepositoryEventHandler(
    private val repository: TinFlowListener,
    private val analytics: Analytics<in TinIntroContract.TinIntroEvent>,
    private val onNavigationRequested: NavigationListener,
    val presenter: UiStateStore<ScreenState3>,
) : EventListener<TinFlowEvent> {

    /**
     * Logs before navigating, so the event is recorded even if navigation leaves the screen.
     */
    private fun onPrimaryAction() {
        analytics.log(TinIntroContract.TinIntroEvent.TinIntroBack)
        onNavigationRequested.onNavigate(DefaultHandler)
    }

    private fun onSecondaryAction() {
        analytics.log(TinIntroContract.TinIntroEvent.TinIntroNext)
        onNavigationRequested.onNavigate(NoopRegistrar)
    }

    /**
     * Only records analytics; no navigation or state change happens.
     */
    private fun onDismiss() {
        analytics.log(TinIntroContract.TinIntroEvent.EnterTinIntro)
    }

    /**
     * Every event logs one analytics event; Back and Next also navigate, Enter only logs.
     */
    override fun onEvent(event: TinFlowEvent) {
        when (event) {
            is TinFlowEvent.Back -> onPrimaryAction()
            is TinFlowEvent.Next -> onSecondaryAction()
            is TinFlowEvent.Enter -> onDismiss()
        }
    }
}
