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
    // While this screen is composed, system back sends RetryEvent instead of leaving the screen.
    BackHandler {
        onEventSent(FlowEvent.RetryEvent)
    }

    // Keyed on Unit, so it collects once per entry into composition and stops on leaving. A null
    // flow means no navigation, and only FinalRoute is forwarded.
    LaunchedEffect(Unit) {
        flow?.collectFlow { route -> if (route is ScreenRoute.FinalRoute) onNavigationRequested(route) }
    }

    IntroScreen(
        title = state.title.asComposableString(),
        subtitle = state.subtitle.asComposableString(),
        description = state.description.asComposableString(),
        primaryButton = {
            PrimaryButton(text = state.primaryButtonText.asComposableString()) {
                onEventSent(FlowEvent.BackEvent)
            }
        },
        secondaryButton = {
            CancelButton(text = state.cancelButtonText.asComposableString()) {
                onEventSent(FlowEvent.RetryEvent)
            }
        },
        image = state.image
    )

    state.errorPopup?.let {
        ErrorPopup(
            state = it,
            onCancel = { onEventSent(FlowEvent.CancelEvent) },
            onRetry = { onEventSent(FlowEvent.DismissEvent) }
        )
    }

    LaunchedEffect(Unit) {
        onEventSent(FlowEvent.ConfirmEvent)
    }
}
