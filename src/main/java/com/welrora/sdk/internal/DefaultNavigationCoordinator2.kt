/*
 * Coordinator whose state is a single ObjectScannerStep created with the instance. It maps a
 * cancel navigation event to a Canceled2 error finish and a Forward event to a success finish that
 * wraps the event's result. Any other marker throws IllegalArgumentException.
 */
package com.welrora.sdk.internal

import javax.inject.Inject

internal class DefaultNavigationCoordinator2 @Inject constructor() :
    ContactsDetailsContract {
    private val initialState: Step = Step.ObjectStep.ObjectScannerStep()

    override val state: Step
        get() = initialState

    override fun isBackHandled(): Boolean = super.isBackHandled()

    override fun resolveNavigation(navigationEffect: Marker) =
        when (navigationEffect) {
            is NfcScanEvent.NavigationEvent.CancelEvent -> Step.FinishWithErrorStep(NfcError2.Canceled2)
            is NfcScanEvent.NavigationEvent.Forward -> Step.FinishWithSuccessStep(
                NfcResult.Success(navigationEffect.result)
            )

            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
}
