package com.welrora.sdk.internal

/**
 * Every screen state is also a ViewEffect; StepState adds Identifiable.
 */
internal sealed interface ContactsScreenState : ViewEffect {
    object Idle : ContactsScreenState
    object Processing : ContactsScreenState
    object Done : ContactsScreenState
    sealed interface StepState : ContactsScreenState, Identifiable {
        object Start : StepState
        object Finish : StepState
    }
}
