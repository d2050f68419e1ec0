/*
 * Renders the animated intro screen and turns user actions into FlowEvents for the caller. Back
 * presses and the cancel button both send RetryEvent, and the primary button sends BackEvent. An
 * error popup appears only when the dialog is a DocumentActionListener. Two once-only effects
 * forward final routes from the optional flow and send ConfirmEvent.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

@Composable
internal fun QesIntroScreen(
    state: IntroState,
    flow: Flow<ScreenRoute>?,
    onEventSent: (FlowEvent) -> Unit,
    onNavigationRequested: (ScreenRoute.FinalRoute) -> Unit
) {
    BackHandler {
        onEventSent(FlowEvent.RetryEvent)
    }

    LaunchedEffect(Unit) {
        // Non-final routes are ignored, and a null flow collects nothing.
        flow?.collectFlow { route -> if (route is ScreenRoute.FinalRoute) onNavigationRequested(route) }
    }

    introScreenWithAnimation(
        title = state.title.asComposableString(),
        subtitle = state.subtitle.asComposableString(),
        description = state.description.asComposableString(),
        middle = {
            PrimaryButton(text = state.primaryButtonText.asComposableString()) {
                onEventSent(FlowEvent.BackEvent)
            }
        },
        footer = {
            CancelButton(text = state.secondaryButtonText.asComposableString()) {
                onEventSent(FlowEvent.RetryEvent)
            }
        },
        animationRes = state.lottieRawRes
    )

    (state.dialog as? DocumentListener.DocumentActionListener)?.let {
        ErrorPopup(
            state = it,
            onPrimaryClicked = { onEventSent(FlowEvent.CancelEvent) },
            onDismiss = { onEventSent(FlowEvent.DismissEvent) }
        )
    }

    // Keyed on Unit, so ConfirmEvent is sent once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onEventSent(FlowEvent.ConfirmEvent)
    }
}
