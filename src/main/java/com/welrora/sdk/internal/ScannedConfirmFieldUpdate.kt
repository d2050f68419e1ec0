package com.welrora.sdk.internal

import com.welrora.sdk.R

/**
 * Pre-built view-state update for the **confirm-field** scan mode.
 *
 * Returns a copy of the state showing the "captured from scan" status text
 * and the "confirm field" hint.
 */
internal object ScannedConfirmFieldUpdate : (State) -> (State) {

    override fun invoke(state: State): State {
        // Only the two message fields change; copy keeps the rest, so applying this twice gives
        // the same state.
        return state.copy(
            statusText = TextResource.localised(
                R.string.shared_validation_captured_from_scan,
            ),
            warningMessage = TextResource.localised(
                R.string.shared_hint_confirm_field,
            ),
        )
    }
}
