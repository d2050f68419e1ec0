/*
 * Renders the document country picker by passing its state, optional effect flow and event
 * callback unchanged to ItemPickScreen.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

@Composable
internal fun DocumentCountryScreen(
    state: State,
    effects: Flow<ScreenEffect2>?,
    onEventSent: (FormEvent) -> Unit
) {
    ItemPickScreen(
        state = state,
        events = effects,
        onEventSent = onEventSent
    )
}
