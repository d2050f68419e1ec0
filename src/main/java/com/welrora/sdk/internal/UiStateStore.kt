/*
 * Contract for a UI state store: an observable flow, a current snapshot and a functional update.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow

internal interface UiStateStore<State : Displayable> {
    val stateFlow: MutableStateFlow<State>
    val state: State
    fun setState(stateProvider: (State) -> State)
}
