package com.welrora.sdk.internal

import com.welrora.sdk.internal.NavigationEvents.NavigationAction
import javax.inject.Inject

internal class KycFlowStateMapper @Inject constructor() : NavigationHandler(), InFlowSelfieScannerCoordinator {

    /**
     * A scanner that finished (Success) always reports COMPLETED with the flag false; one that
     * failed (its error popup left) skips the step. Either way the flow goes on to its next step.
     */
    override fun NavigationAction.resolve(): Step =
        when (this) {
            is NavigationAction.Failure -> skipStep()

            NavigationAction.Cancel -> Step.BackStep()

            is NavigationAction.Success -> Step.FinishFlowStep(
                config = NavigationConfig(
                    reason = FlowFinishReason(Step.Exit.Reason.COMPLETED, false)
                )
            )

            NavigationAction.Reset -> error(
                "Not supported by KYC flow"
            )
        }

    private fun skipStep(): Step =
        Step.FinishFlowStep(config = NavigationConfig(reason = FlowFinishReason(Step.Exit.Reason.SKIPPED, true)))

    override fun resolveNavigation(navigationEffect: Marker): Step = resolve(navigationEffect as NavigationAction)
}
