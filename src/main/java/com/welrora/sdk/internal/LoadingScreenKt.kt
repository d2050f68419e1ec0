/*
 * Draws a full-screen loading view with a title, a looping Lottie animation and a cancel button,
 * and connects it to its state holder through events. On first composition it reports the idle
 * state, then collects finish effects and passes each result effect to navigation. The cancel
 * button reports success and the system back button reports failure, so the receiver tells the two
 * exits apart by event.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun QesLoadingScreen(
    state: AnimatedScreenState,
    events: Flow<FinishEffect>?,
    onEventSent: (event: LoadingState) -> Unit,
    onNavigationRequested: (FinishEffect.FinishResultEffect) -> Unit
) {
    // Because it is keyed on Unit, this block runs once each time the screen enters composition,
    // so recomposition does not resend the idle event or restart collection. A null event flow
    // skips collection.
    LaunchedEffect(Unit) {
        onEventSent.invoke(LoadingState.IdleState)
        events?.collectFlow {
            when (it) {
                is FinishEffect.FinishResultEffect -> onNavigationRequested(it)
            }
        }
    }

    OrcaScaffold {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = state.title.asComposableString(),
                color = OrcaTheme.colors.screen.titleColor,
                style = OrcaTheme.typography.screenTitle
            )
            Spacer(modifier = Modifier.height(32.dp))
            ThemedLottieAnimation(
                modifier = Modifier.size(180.dp),
                primaryColor = OrcaTheme.colors.primary,
                // plays the animation in an endless loop
                iterations = Int.MAX_VALUE,
                rawRes = state.lottieResId
            )
            Spacer(modifier = Modifier.weight(1.5f))
            CancelButton(
                text = state.backButtonText.asComposableString(),
                onClick = { onEventSent.invoke(LoadingState.SuccessState) }
            )
        }
    }
    BackHandler {
        onEventSent.invoke(LoadingState.FailureState)
    }
}
