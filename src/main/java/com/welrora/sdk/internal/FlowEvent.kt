package com.welrora.sdk.internal

/**
 * Events emitted by a flow step.
 */
internal sealed interface FlowEvent : CoordinatorEvent {
    /**
     * Each event is a singleton object, so compare with is or ==.
     */
    object ConfirmEvent : FlowEvent

    object BackEvent : FlowEvent

    object RetryEvent : FlowEvent

    object CancelEvent : FlowEvent

    object DismissEvent : FlowEvent

    /**
     * Where a step sends the flow next.
     */
    sealed interface Destination : FlowEvent {
        object SkipEvent : Destination

        object ContinueEvent : Destination
    }
}
