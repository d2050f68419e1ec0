/*
 * Turns flow events into navigation steps. Continue yields a new BackStep, retry yields EmptyStep,
 * and skip yields a new FinishFlowStep. Any other Marker throws IllegalArgumentException.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationCoordinator4 @Inject constructor() : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker) =
        when (navigationEffect) {
            is ScreenEvent2.FlowEvent.ContinueEvent -> Step.BackStep()
            is ScreenEvent2.FlowEvent.RetryEvent -> Step.EmptyStep
            is ScreenEvent2.FlowEvent.SkipEvent -> Step.FinishFlowStep()
            else -> throw IllegalArgumentException(
                "$navigationEffect is not supported by this coordinator",
            )
        }
}
