/*
 * Holds UI state in a state flow, applying updates as functions of the current state and emitting
 * only when the result differs.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow

internal class UiStateHolder<UiState : Displayable>(initialStateProvider: InitialStateProvider<UiState>) :
    UiStateStore<UiState> {

    /**
     * Lazy, so the initial-state provider is only asked when the flow or state is first read.
     */
    override val stateFlow: MutableStateFlow<UiState> by lazy {
        MutableStateFlow(value = initialStateProvider.getInitialState())
    }
    override val state: UiState get() = stateFlow.value

    override fun setState(stateProvider: (UiState) -> UiState) {
        val oldState = stateFlow.value
        val newState = stateProvider(oldState)
        // Debug description of the change; it is built but not used
        "setState(oldState = $oldState, newState = $newState)"
        if (oldState != newState) {
            stateFlow.value = newState
        }
    }

    private val tag = "ej"
}
