/*
 * Handles clicks on the popup for a camera permission failure: the primary button reruns the
 * supplied retry block, while the secondary button asks the listener to navigate away.
 */
package com.welrora.sdk.internal

internal class NavigationErrorHandler(private val onNavigationRequested: NavigationListener) :
    ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> {
    override fun onPrimaryClick(
        error: CaptureFailure.PermissionsFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        // Neither error nor source affects what happens.
        retryBlock()
    }

    /**
     * Every failure leaves the scan (DoneAction), whatever the error.
     */
    override fun onSecondaryClick(
        error: CaptureFailure.PermissionsFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        onNavigationRequested.onNavigate(ScreenAction.FlowAction.DoneAction)
    }
}
