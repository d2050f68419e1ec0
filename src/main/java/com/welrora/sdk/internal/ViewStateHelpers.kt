/*
 * Reads the view model's current UI state inside a composable, which recomposes whenever viewState
 * emits; callers are pointed to the Presenter extension instead.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
@Deprecated(
    message = "Extension on Presenter should be used",
    replaceWith = ReplaceWith(expression = "viewStateValue()", "com.welrora.orca.core.internal.viewmodel.Presenter")
)
internal fun <Event : EmptyMarker, UiState : ScreenContent, Effect : ViewEffect> BaseViewModel<Event, UiState, Effect>.viewStateValue(): UiState {
    return viewState.collectAsState().value
}
