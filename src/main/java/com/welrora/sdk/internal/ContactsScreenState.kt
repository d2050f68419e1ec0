package com.welrora.sdk.internal

/**
 * Every screen state is also a ViewEffect; StepState adds Identifiable and is the ScreenEvent the
 * flow navigator hands to the contacts coordinator.
 */
internal sealed interface ContactsScreenState : ViewEffect {
    object Idle : ContactsScreenState
    object Processing : ContactsScreenState
    object Done : ContactsScreenState
    sealed interface StepState : ContactsScreenState, Identifiable, ScreenEvent {
        object Start : StepState
        object Finish : StepState
    }
}
