/*
 * Reducer that clears the error popup and leaves every other field of the selection state
 * unchanged.
 */
package com.welrora.sdk.internal

internal object ResetStateReducer : (DocumentSelectionState) -> DocumentSelectionState {
    override fun invoke(state: DocumentSelectionState): DocumentSelectionState =
        state.copy(error = null)
}
