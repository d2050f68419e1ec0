package com.welrora.sdk.internal

import javax.inject.Inject

/** Maps navigation effects to coordinator actions. */
internal class NavigationEffectCoordinator3 @Inject constructor() : NavigationCoordinator3 {
    /**
     * Only the five FlowEvent cases are handled; any other navigation effect throws
     * IllegalArgumentException.
     */
    override fun toCoordinatorAction(navigationEffect: NavigationEffect): CoordinatorAction = when (navigationEffect) {
        is FlowEvent.ContinueEvent -> CoordinatorAction.BackAction()
        is FlowEvent.RetryEvent -> CoordinatorAction.EmptyAction
        is FlowEvent.SkipEvent -> CoordinatorAction.PolicyNavigationAction.AgreementsAction()
        is FlowEvent.CancelEvent -> CoordinatorAction.PolicyNavigationAction.PolicyTwoAction
        is FlowEvent.FinishWithErrorEvent -> CoordinatorAction.FinishWithErrorAction(navigationEffect.error)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
