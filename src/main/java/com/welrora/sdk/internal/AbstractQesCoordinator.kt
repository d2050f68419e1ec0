/*
 * Turns flow actions into the next step, with subclasses supplying that mapping through
 * buildState; any other marker is rejected, and the starting state is an NFC scanner step.
 */
package com.welrora.sdk.internal

internal abstract class AbstractQesCoordinator: ContactsDetailsContract {
    private val initialState = NavigationConfig(fullScreen = true, singleTop = true, popUpToConfig = DestinationArgs(Step.NfcStep.NfcScannerStep(), true, false))

    /**
     * Computed on every read, so each access builds a fresh step from createInitialState.
     */
    override val state: Step
        get() = createInitialState()

    protected open fun createInitialState(): Step {
        return Step.NfcStep.NfcScannerStep(initialState)
    }

    override fun resolveNavigation(navigationEffect: Marker): Step {
        if (navigationEffect !is ScreenAction.FlowAction) throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        return navigationEffect.buildState().exhaustive
    }

    abstract fun ScreenAction.FlowAction.buildState(): Step
}
