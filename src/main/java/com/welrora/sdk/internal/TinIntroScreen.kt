package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * TinIntroScreen is a composable introducing the TIN (Tax Identification Number) step of the flow,
 * showing the user instructions and the actions they can take.
 *
 * On first composition the screen sends [TinFlowEvent.Enter].
 * The [ScreenState3] holds the screen's title, subtitle, description, primary and secondary button texts
 * and the Lottie animation resource.
 *
 * @param state The [ScreenState3] describing the screen's content.
 * @param onEventSent A callback function that accepts a [TinFlowEvent] type representing the action taken by the user:
 *                    [TinFlowEvent.Next] for the primary button, [TinFlowEvent.Back] for the secondary button
 *                    or the system back action.
 *
 * @see ScreenState3 for the structure used to define the state of the intro screen.
 * @see TinFlowEvent for possible user actions on the intro screen.
 */
@Suppress("FunctionName")
@Composable
internal fun TinIntroScreen(
    state: ScreenState3,
    onEventSent: (TinFlowEvent) -> Unit
) {
    // System back sends the same Back event as the secondary button, so the receiver cannot tell
    // the two apart and must treat them alike.
    BackHandler { onEventSent(TinFlowEvent.Back) }

    // Keyed on Unit, so changes to state never restart it; Enter is sent again only if the
    // screen leaves composition and later re-enters.
    LaunchedEffect(Unit) {
        onEventSent(TinFlowEvent.Enter)
    }

    // The screen only forwards events and keeps no state, so every outcome of a click is decided
    // by whoever handles onEventSent.
    introScreenWithAnimation(
        title = state.title.asComposableString(),
        subtitle = state.subtitle.asComposableString(),
        description = state.description.asComposableString(),
        middle = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                onClick = { onEventSent(TinFlowEvent.Next) }
            )
        },
        footer = {
            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(TinFlowEvent.Back) }
            )
        },
        animationRes = state.lottieRawRes
    )
}
