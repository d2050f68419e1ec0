package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * The address step's country of residence, picked in the searchable item picker.
 */
@Composable
internal fun AddressResidencyScreen(
    state: State,
    effectFlow: Flow<ScreenEffect2>?,
    onEvent: (FormEvent) -> Unit,
) {
    // System back sends the same event as the Back button.
    BackHandler { onEvent(FormEvent.OnBack) }
    ItemPickScreen(state = state, events = effectFlow, onEventSent = onEvent)
}
