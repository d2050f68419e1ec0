package com.welrora.sdk.internal

/**
 * Every screen state is also a ViewEffect; StepState adds Identifiable.
 */
internal sealed interface ScreenState : ViewEffect {
    object Idle : ScreenState
    object Processing : ScreenState
    object Done : ScreenState
    sealed interface StepState : ScreenState, Identifiable {
        object Start : StepState
        object Finish : StepState
    }
}
