package com.welrora.sdk.internal

internal class ForwardDestinationHandler(
    private val forwardDestination: () -> Step,
) : NavigationHandler() {

    /**
     * Built once, so Cancel and Reset return the same instance.
     */
    private val initialDestination = Step.BackStep(
        config = NavigationConfig(popUpToConfig = DestinationArgs(Step.DocStep.DocEmptyStep, false))
    )

    override fun NavigationEvents.NavigationAction.resolve(): Step = when (this) {
        NavigationEvents.NavigationAction.Cancel, NavigationEvents.NavigationAction.Reset -> {
            initialDestination
        }

        is NavigationEvents.NavigationAction.Success -> {
            // Invoked on every Success, so the step is read now, not at construction.
            forwardDestination()
        }

        is NavigationEvents.NavigationAction.Failure -> {
            // The action's error is passed through unchanged.
            Step.FinishWithErrorStep(error)
        }
    }
}
