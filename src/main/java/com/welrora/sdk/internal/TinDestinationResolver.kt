/*
 * Maps flow actions in the TIN flow to navigation steps. Forward asks the injected provider for
 * its target, cancel restarts at the scanner step, done goes back, and the rest throw.
 */
package com.welrora.sdk.internal

internal class TinDestinationResolver(
    private val forwardDestinationProvider: () -> Step
) : AbstractQesCoordinator() {
    /**
     * Full-screen, single-top navigation that pops everything up to and including the scanner step
     * without saving its state, so restarting does not stack scanners.
     */
    private val flowState: NavigationConfig = NavigationConfig(
        fullScreen = true,
        singleTop = true,
        popUpToConfig = DestinationArgs(
            destination = Step.SpecStep.SpecScannerStep(),
            inclusive = true,
            saveState = false
        )
    )

    override fun ScreenAction.FlowAction.buildState(): Step = when (this) {
        is ScreenAction.FlowAction.Forward -> {
            forwardDestinationProvider()
        }
        is ScreenAction.FlowAction.FinishWithError,
        is ScreenAction.FlowAction.SkipAction,
        is ScreenAction.FlowAction.RetryAction -> throw IllegalStateException("Developer error. Not part of TIN flow")
        is ScreenAction.FlowAction.CancelAction -> {
            // Cancelling returns to a fresh scanner step with the same navigation config.
            createInitialState()
        }
        is ScreenAction.FlowAction.DoneAction -> {
            Step.BackStep()
        }
    }

    override fun createInitialState(): Step = Step.SpecStep.SpecScannerStep(
        flowState
    )
}
