/*
 * Exposes a UI state store's state flow to Compose, so a composable that reads the returned value
 * recomposes on each new state.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
internal fun <UiState: Displayable> UiStateStore<UiState>.collectViewState(): UiState =
    stateFlow.collectAsState().value
