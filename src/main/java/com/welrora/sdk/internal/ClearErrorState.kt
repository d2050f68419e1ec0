package com.welrora.sdk.internal

/**
 * State transform that resets [InfoScreenState.info].
 */
object ClearErrorState : (InfoScreenState) -> InfoScreenState {
    override fun invoke(state: InfoScreenState): InfoScreenState {
        return state.copy(info = null)
    }
}
