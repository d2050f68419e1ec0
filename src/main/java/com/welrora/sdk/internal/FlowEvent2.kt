/*
 * Dismissed and Confirmed serve both as flow events and as NfcSummaryContract navigation results.
 */
package com.welrora.sdk.internal

@Suppress("EmptyClassBlock")
internal sealed interface FlowEvent2 : ViewEffect {
    sealed interface FlowEventResult : FlowEvent2, NfcSummaryContract.Nav {
        object Dismissed : FlowEventResult
        object Confirmed : FlowEventResult
    }
}
