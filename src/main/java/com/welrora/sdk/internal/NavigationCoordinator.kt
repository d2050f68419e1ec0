/*
 * Maps navigation markers from the selfie and location steps to the next Step of the flow,
 * starting from DocEmptyStep. Skip events finish with success and carry the shared data bundle.
 * Navigation actions do the same when the skip check returns true, and otherwise go on to location
 * scanning. An idle selfie state cancels the flow.
 */
package com.welrora.sdk.internal

internal class NavigationCoordinator(
    private val ccrBundle: CcrFlowDataBundle,
    private val skipLocationFlowUseCase: () -> Boolean,
) : ContactsDetailsContract {

    private val initialState: Step = Step.DocStep.DocEmptyStep

    private val defaultNavigationState = NavigationConfig(
        fullScreen = true,
        popUpToConfig = DestinationArgs(initialState, false),
    )

    private val locationEffectHandler = ForwardDestinationHandler(
        forwardDestination = {
            if (skipLocationFlowUseCase.invoke()) {
                Step.FinishWithSuccessStep(NfcResult.Success(ccrBundle))
            } else {
                Step.DocStep.DocLocationScannerStep()
            }
        }
    )

    override val state get() = initialState

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            is SelfieFlowState.IdleState -> {
                Step.FinishWithErrorStep(FlowException.Cancelled)
            }
            is SelfieFlowState.ReadyState -> {
                Step.DocStep.DocSelfieScannerStep(defaultNavigationState)
            }
            is NavigationEvents.NavigationAction -> {
                locationEffectHandler.resolve(navigationEffect)
            }
            is ScreenEvent2.FlowEvent.SkipEvent -> {
                Step.FinishWithSuccessStep(NfcResult.Success(ccrBundle))
            }
            is ScreenEvent2.FlowEvent.ContinueEvent -> {
                Step.DocStep.DocEmptyStep
            }
            else -> {
                // Any other marker throws IllegalStateException, so each new event type needs its
                // own branch here.
                error("$navigationEffect is not supported by this coordinator")
            }
        }
    }
}
