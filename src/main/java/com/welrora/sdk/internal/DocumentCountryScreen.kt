package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

@Composable
fun DocumentCountryScreen(
    state: InputScreenState2,
    effects: Flow<ScreenEffect2>?,
    onEventSent: (FormEvent) -> Unit
) {
    // Forwards all arguments unchanged, and effects may be null.
    BaseSelector(
        state = state,
        effects = effects,
        onEventSent = onEventSent
    )
}
