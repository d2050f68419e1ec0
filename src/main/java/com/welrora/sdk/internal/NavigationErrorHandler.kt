package com.welrora.sdk.internal

internal class NavigationErrorHandler(private val onNavigationRequested: NavigationListener) :
    ErrorHandler<ErrorModel.ErrorEvent> {
    /**
     * Retries immediately, ignoring the error and source.
     */
    override fun onRetry(
        error: ErrorModel.ErrorEvent,
        source: String,
        retryBlock: () -> Unit
    ) {
        retryBlock()
    }

    /**
     * Every failure ends the flow on the result screen, whatever the error.
     */
    override fun onFailure(
        error: ErrorModel.ErrorEvent,
        source: String,
        retryBlock: () -> Unit
    ) {
        onNavigationRequested.onNavigate(DocumentFlow.FlowState.ResultScreen)
    }
}
