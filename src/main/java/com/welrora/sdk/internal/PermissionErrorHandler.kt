/*
 * Handles clicks on an error popup for a FlowException2. The secondary button ends the SDK flow
 * with an offline error through the navigation listener. The primary button resets the screen to
 * its initial state with focused input and then emits a Finish effect.
 */
package com.welrora.sdk.internal

internal class PermissionErrorHandler(
    private val presenter: UiStateStore<State>,
    private val stateProvider: InitialStateProvider<State>,
    private val effectHandler: EffectHandler<ScreenEffect2>,
    private val onNavigationRequested: NavigationListener,
) : ErrorPopupClickHandler<FlowException2> {

    override fun onSecondaryClick(error: FlowException2, source: String, retryBlock: () -> Unit) {
        onNavigationRequested.onNavigate(
            FinishAction.FinishWithError(SdkException.OfflineError)
        )
    }

    override fun onPrimaryClick(error: FlowException2, source: String, retryBlock: () -> Unit) {
        // The state is replaced with a fresh initial copy before Finish is queued. Because emit
        // only launches the send, this method returns without waiting for the effect to be
        // collected.
        presenter.setState {
            stateProvider.getInitialState().copy(
                inputState = FocusState2.FOCUSED
            )
        }
        effectHandler.emit { ScreenEffect2.Finish }
    }
}
