package com.welrora.sdk.internal

internal class ForwardDestinationHandler(
    private val forwardDestination: () -> Step,
) : NavigationHandler() {

    /**
     * Built once, so Start and Initial return the same instance.
     */
    private val initialDestination = Step.BackStep(
        destArgs = NavigationConfig(popUpToConfig = DestinationArgs(Step.DocStep.DocEmptyStep, false))
    )

    override fun NavigationEvents.NavigationAction.resolve(): Step = when (this) {
        NavigationEvents.NavigationAction.Start, is NavigationEvents.NavigationAction.Initial -> {
            initialDestination
        }

        is NavigationEvents.NavigationAction.Forward -> {
            // Invoked on every Forward, so the step is read now, not at construction.
            forwardDestination()
        }

        is NavigationEvents.NavigationAction.Error -> {
            // The action's error is passed through unchanged.
            Step.FinishWithErrorStep(error)
        }
    }
}
