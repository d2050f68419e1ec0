/*
 * Events for a loading step: idle, succeeded or failed, with no payload.
 */
package com.welrora.sdk.internal

sealed interface LoadingState: OrcaEventBase {
    object IdleState : LoadingState
    object SuccessState : LoadingState
    object FailureState : LoadingState

}
