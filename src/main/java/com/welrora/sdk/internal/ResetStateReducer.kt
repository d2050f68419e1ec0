package com.welrora.sdk.internal

internal object ResetStateReducer : (DocumentVersionScreenState) -> DocumentVersionScreenState {
    /**
     * Clears only the error popup and leaves the items and button state as they were.
     */
    override fun invoke(state: DocumentVersionScreenState): DocumentVersionScreenState =
        state.copy(error = null)
}
