package com.welrora.sdk.internal

internal class RepositoryNavigationCoordinator(private val repository: FeatureToggle) :
    NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        // Only FinishRequest commands are handled here. Any other command throws
        // IllegalArgumentException.
        return when (navigationEffect) {
            is FinishRequest.Back -> Step.BackStep()
            is FinishRequest.Next -> {
                // The toggle is read on each call. When it is enabled, Next ends the flow;
                // otherwise it goes to the NFC done step.
                if (repository.isEnabled()) {
                    Step.FinishFlowStep()
                } else {
                    Step.NfcStep.NfcDoneStep
                }
            }
            is FinishRequest.FinishWithError -> Step.FinishWithErrorStep(navigationEffect.error)
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }
}
