package com.welrora.sdk.internal

/**
 * Dispatches the screen's events to their handlers.
 */
class ScreenEventHandler(
    val presenter: UiStateStore<InfoScreenState>,
    val onNavigationRequested: NavigationListener,
    private val backButtonHandler: Configurable,
    private val stateProvider: SelfieIntroScreen,
    private val permissionChecker: Validatable,
    private val analytics: Analytics<in ClientConfig.AnalyticsEvent>,
    private val errorPopupButtonHandler: Database,
) : EventListener<Sentinel> {

    /**
     * The handler receives this instance so it can call back into it.
     */
    private fun onBackPressed() {
        backButtonHandler.configure(this)
    }

    private fun onErrorPopupPrimary() {
        errorPopupButtonHandler.handlePrimary(this)
    }

    private fun onErrorPopupSecondary() {
        errorPopupButtonHandler.handleSecondary(this)
    }

    private fun onCloseRequested() {
        // Clears info before navigating so no error state remains on this screen.
        presenter.present(ClearErrorState)
        onNavigationRequested.onNavigate(SelfieFlowState.ReadyState)
    }

    private fun onContinueRequested() {
        // Logged on every attempt, including when the permission check fails.
        analytics.log(ClientConfig.AnalyticsEvent.ContinueClicked)
        // Navigates only when the check passes; otherwise shows the camera permission dialog and
        // stays here.
        if (permissionChecker.isValid()) {
            onNavigationRequested.onNavigate(SelfieFlowState.ReadyState)
        } else {
            presenter.present(stateProvider.cameraPermissionDialog())
        }
    }

    private fun trackInfoShown() {
        analytics.log(ClientConfig.AnalyticsEvent.InfoShown)
    }

    /**
     * Exhaustive over the six Sentinel cases, each dispatched to exactly one handler.
     */
    override fun onEvent(event: Sentinel) {
        when (event) {
            is Sentinel.Idle -> trackInfoShown()
            is Sentinel.Success -> onBackPressed()
            is Sentinel.Loading -> onContinueRequested()
            is Sentinel.Failure -> onCloseRequested()
            is Sentinel.Empty -> onErrorPopupPrimary()
            is Sentinel.Cancelled -> onErrorPopupSecondary()
        }
    }
}
