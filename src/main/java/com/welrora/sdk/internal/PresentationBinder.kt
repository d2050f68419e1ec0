package com.welrora.sdk.internal

/**
 * Requests the initial navigation state and resets the presented error.
 */
internal class PresentationBinder : Database {

    override fun ScreenEventHandler.bindDefault() {
        // The default binding always starts navigation from the selfie flow's idle state.
        onNavigationRequested.onNavigate(SelfieFlowState.IdleState)
    }

    override fun ScreenEventHandler.bindCleared() {
        // only the error is reset, the other fields are copied as they are
        presenter.setState { it.copy(error = null) }
    }
}
