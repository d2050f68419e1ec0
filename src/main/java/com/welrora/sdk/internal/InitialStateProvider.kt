package com.welrora.sdk.internal

/**
 * Allows any implementation of this interface to provide an initial state to be used when none is provided
 * in the first place
 *
 * @param UiState is the [ScreenContent] that should be returned as this provider's result
 */
internal interface InitialStateProvider<out UiState : Displayable> {
    /**
     * Supplies the state that is used when no initial state was given.
     */
    fun getInitialState(): UiState
}
