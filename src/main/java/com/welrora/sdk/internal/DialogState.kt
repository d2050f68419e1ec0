/*
 * Events for a dialog's life: opened, dismissed, or closed by a confirming choice.
 */
package com.welrora.sdk.internal

sealed interface DialogState : EventBase {
    object Opened : DialogState
    object Dismissed : DialogState

    /**
     * The confirmed, cancelled and retried outcomes are the states that also implement Retryable.
     */
    sealed interface Confirming : DialogState, Retryable {
        object Confirmed : Confirming
        object Cancelled : Confirming
        object Retried : Confirming
    }


}
