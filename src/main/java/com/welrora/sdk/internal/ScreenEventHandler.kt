/*
 * Routes each SelfieIntroEvent to a private handler that tracks analytics, delegates to an
 * injected helper, changes presenter state or requests navigation. State changes go through
 * presenter.setState, with either the ClearErrorState transform or a full state from
 * stateProvider. Whether continuing navigates depends on permissionChecker.isValid at the moment
 * the event arrives.
 */
package com.welrora.sdk.internal

/**
 * Dispatches the screen's events to their handlers.
 */
internal class ScreenEventHandler(
    val presenter: UiStateStore<SelfieIntroState>,
    val onNavigationRequested: NavigationListener,
    private val backButtonHandler: Configurable,
    private val stateProvider: SelfieIntroScreen,
    private val permissionChecker: Validatable2,
    private val analytics: AnalyticsSink<in ClientConfig.AnalyticsEvent>,
    private val errorPopupButtonHandler: Database,
) : EventListener<SelfieIntroEvent> {

    private fun onBackPressed() {
        with(backButtonHandler) { configure() }
    }

    private fun onErrorPopupPrimary() {
        with(errorPopupButtonHandler) { bindDefault() }
    }

    private fun onErrorPopupSecondary() {
        with(errorPopupButtonHandler) { bindCleared() }
    }

    private fun onCloseRequested() {
        // The info is cleared before navigation, so the cleared state is already set when
        // ReadyState is requested.
        presenter.setState(ClearErrorState)
        onNavigationRequested.onNavigate(SelfieFlowState.ReadyState)
    }

    private fun onContinueRequested() {
        // Tracked before the permission check, so it is recorded whether or not navigation
        // follows.
        analytics.track(ClientConfig.AnalyticsEvent.ContinueClicked)
        // Checked on every continue; when it is invalid, nothing navigates, and the camera
        // permission dialog state replaces the current state.
        if (permissionChecker.isValid) {
            onNavigationRequested.onNavigate(SelfieFlowState.ReadyState)
        } else {
            presenter.setState(stateProvider.cameraPermissionDialog())
        }
    }

    private fun trackInfoShown() {
        analytics.track(ClientConfig.AnalyticsEvent.InfoShown)
    }

    /**
     * Exhaustive over the six SelfieIntroEvent cases, each dispatched to exactly one handler.
     */
    override fun onEvent(event: SelfieIntroEvent) {
        when (event) {
            is SelfieIntroEvent.Idle -> trackInfoShown()
            is SelfieIntroEvent.Success -> onBackPressed()
            is SelfieIntroEvent.Loading -> onContinueRequested()
            is SelfieIntroEvent.Failure -> onCloseRequested()
            is SelfieIntroEvent.Empty -> onErrorPopupPrimary()
            is SelfieIntroEvent.Cancelled -> onErrorPopupSecondary()
        }
    }
}
