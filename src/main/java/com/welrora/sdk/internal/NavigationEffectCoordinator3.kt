/*
 * Maps flow events to the next navigation Step. Each supported FlowEvent subtype yields one fixed
 * Step, and FinishWithError passes its error into the resulting step.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

/** Maps navigation effects to coordinator actions. */
internal class NavigationEffectCoordinator3 @Inject constructor() : NavigationCoordinator3 {
    /**
     * Any marker other than these five FlowEvent types throws IllegalArgumentException, so callers
     * must pass only these events.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is ScreenEvent2.FlowEvent.ContinueEvent -> Step.BackStep()
        is ScreenEvent2.FlowEvent.RetryEvent -> Step.EmptyStep
        is ScreenEvent2.FlowEvent.SkipEvent -> Step.PolicyStep.AgreementsStep()
        is ScreenEvent2.FlowEvent.CancelEvent -> Step.PolicyStep.PolicyTwoStep
        is ScreenEvent2.FlowEvent.FinishWithError -> Step.FinishWithErrorStep(navigationEffect.error)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
