package com.welrora.sdk.internal

/**
 * Clicks on the selfie scanner's error popup: the primary button retries, the secondary one ends
 * the flow with the error.
 */
internal class SelfieErrorDelegate(
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<VerificationError> {

    override fun onPrimaryClick(error: VerificationError, source: String, retryBlock: () -> Unit) {
        retryBlock()
    }

    override fun onSecondaryClick(error: VerificationError, source: String, retryBlock: () -> Unit) {
        onNavigationRequested.onNavigate(NavigationEvents.NavigationAction.Failure(error))
    }
}
