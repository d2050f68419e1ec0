/*
 * Two stateless singleton states that also implement EventBase and FlowNavigationEffect.
 */
package com.welrora.sdk.internal

internal sealed interface SelfieFlowState : EventBase, FlowNavigationEffect {

    object IdleState : SelfieFlowState
    object ReadyState : SelfieFlowState
}
