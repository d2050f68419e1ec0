package com.welrora.sdk.internal

internal sealed interface FinishEffect : ViewEffect {

    sealed interface FinishResultEffect : FinishEffect, OrcaScreenContract {

        object FinishSuccess : FinishResultEffect

        object FinishCancel : FinishResultEffect

        /**
         * The only variant that carries data; success and cancel are singletons.
         */
        data class FinishWithError(val error: BaseException) : FinishResultEffect
    }
}
