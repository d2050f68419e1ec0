/*
 * Sealed effects that end a flow by cancelling, succeeding, or failing with a BaseException. The
 * result effects also implement OrcaScreenContract.
 */
package com.welrora.sdk.internal

internal sealed interface FinishEffect : ViewEffect {

    sealed interface FinishResultEffect : FinishEffect, OrcaScreenContract {

        object FinishCancel : FinishResultEffect

        object FinishSuccess : FinishResultEffect

        data class FinishWithError(val error: BaseException) : FinishResultEffect
    }
}
