package com.welrora.sdk.internal

/**
 * The primary button goes to [errorDelegate]; the secondary one ends the flow with the error
 * through [onNavigationRequested].
 */
internal class NavigatingErrorHandler2(
    private val errorDelegate: ErrorPopupClickHandler<VerificationError>,
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<VerificationError> {

    override fun onPrimaryClick(error: VerificationError, source: String, retryBlock: () -> Unit) {
        errorDelegate.onPrimaryClick(error, source, retryBlock)
    }

    override fun onSecondaryClick(error: VerificationError, source: String, retryBlock: () -> Unit) {
        onNavigationRequested.onNavigate(NavigationEvents.NavigationAction.Failure(error))
    }
}
