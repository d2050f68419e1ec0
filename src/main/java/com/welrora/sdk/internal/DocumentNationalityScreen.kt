/*
 * Renders the nationality step by passing state, the optional effect flow and the event callback
 * straight to the generic item-picking screen.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

@Composable
internal fun DocumentNationalityScreen(
    state: State,
    events: Flow<ScreenEffect2>?,
    onEventSent: (FormEvent) -> Unit
) {
    ItemPickScreen(
        state = state,
        events = events,
        onEventSent = onEventSent
    )
}
