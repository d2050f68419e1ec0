package com.welrora.sdk.internal

import com.welrora.sdk.internal.FlowNavigation.NavigationAction
import javax.inject.Inject

class KycFlowStateMapper @Inject constructor() : NavigationHandler() {

    /**
     * Finish always reports COMPLETED with the flag false.
     */
    override fun NavigationAction.mapState(): Step =
        when (this) {
            is NavigationAction.Skip -> skipStep()

            is NavigationAction.Back -> Step.BackStep()

            is NavigationAction.Finish -> Step.FinishFlowStep(
                config = FinishFlowConfig(
                    reason = FlowFinishReason(Step.Exit.Reason.COMPLETED, false)
                )
            )

            is NavigationAction.Unsupported -> error(
                "Not supported by KYC flow"
            )
        }
}
