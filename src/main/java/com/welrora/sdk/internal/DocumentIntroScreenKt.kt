/*
 * Renders the document intro screen through introScreenWithAnimation using the text and animation
 * in IntroState, and reports every user action to the caller through onEventSent.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun DocumentIntroScreen(
    state: IntroState,
    onEventSent: (ScreenEffect) -> Unit,
) {
    // A back press sends the same ConfirmEffect as the footer button, so both ways of leaving are
    // handled the same way.
    BackHandler {
        onEventSent(ScreenEffect.ConfirmEffect)
    }

    introScreenWithAnimation(
        title = state.title.asComposableString(),
        subtitle = state.subtitle.asComposableString(),
        description = state.description.asComposableString(),
        middle = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                onClick = { onEventSent(ScreenEffect.RetryEffect) }
            )
        },
        footer = {
            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(ScreenEffect.ConfirmEffect) }
            )
        },
        animationRes = state.lottieRawRes,
    )

    // Because the key is Unit, this sends DismissEffect once when the screen enters composition
    // and does not send it again on recomposition.
    LaunchedEffect(Unit) {
        onEventSent(ScreenEffect.DismissEffect)
    }
}
