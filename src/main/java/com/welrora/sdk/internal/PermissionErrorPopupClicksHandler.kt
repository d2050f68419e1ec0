/*
 * Handles clicks on the permission failure popup. The primary button reruns the supplied retry
 * block, while the secondary button ends the flow through FinishWithError.
 */
package com.welrora.sdk.internal

internal class PermissionErrorPopupClicksHandler(
    private val onNavigationRequested: NavigationListener
): ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> {
    override fun onPrimaryClick(
        error: CaptureFailure.PermissionsFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        retryBlock.invoke()
    }

    override fun onSecondaryClick(
        error: CaptureFailure.PermissionsFailure,
        source: String,
        retryBlock: () -> Unit
    ) {
        // Reports UnknownFailure instead of the permission error that was received, and ignores
        // both source and retryBlock.
        onNavigationRequested.onNavigate(
            ScreenAction.FlowAction.FinishWithError(CaptureFailure.UnknownFailure)
        )
    }
}
