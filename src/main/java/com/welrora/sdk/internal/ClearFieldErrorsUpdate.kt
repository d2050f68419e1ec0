package com.welrora.sdk.internal

/**
 * Pre-built view-state update that **clears** status and warning messages.
 *
 * Returns a copy of the state with no status text and no warning message.
 */
internal object ClearFieldErrorsUpdate : (State) -> (State) {

    override fun invoke(state: State): State {
        // Both fields are set to NoText; copy keeps all others, so repeated application is
        // harmless.
        return state.copy(
            statusText     = TextResource.NoText,
            warningMessage = TextResource.NoText,
        )
    }
}
