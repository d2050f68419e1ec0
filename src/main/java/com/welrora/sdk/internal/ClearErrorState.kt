/*
 * Passed to a state store to drop the info while copying every other field unchanged.
 */
package com.welrora.sdk.internal

/**
 * State transform that resets [SelfieIntroState.info].
 */
internal object ClearErrorState : (SelfieIntroState) -> SelfieIntroState {
    override fun invoke(state: SelfieIntroState): SelfieIntroState {
        return state.copy(info = null)
    }
}
