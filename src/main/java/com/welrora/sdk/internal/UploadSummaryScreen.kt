/*
 * Renders the upload summary as an animated intro screen with one primary button and reports
 * process states through onEventSent: Pending once on entering composition, Running on button
 * press, Finished on system back.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

@Composable
internal fun UploadSummaryScreen(
    state: LottieInfoState,
    flow: Flow<SummaryNavigation>?,
    onEventSent: (ProcessState) -> Unit,
    onNavigationRequested: (SummaryNavigation.NavigationAction) -> Unit
) {
    BackHandler {
        onEventSent(ProcessState.Finished)
    }

    // Only navigation actions from the optional flow are forwarded; other SummaryNavigation values
    // are ignored, and a null flow collects nothing.
    LaunchedEffect(Unit) {
        flow?.collectFlow {
            if (it is SummaryNavigation.NavigationAction) {
                onNavigationRequested(it)
            }
        }
    }

    introScreenWithAnimation(
        state.title.asComposableString(),
        state.subtitle.asComposableString(),
        state.description.asComposableString(),
        middle = {
            PrimaryButton(text = state.primaryButtonText.asComposableString()) {
                onEventSent(ProcessState.Running)
            }
        },
        animationRes = state.lottieRawRes,
        iterations = 1
    )

    LaunchedEffect(Unit) {
        onEventSent(ProcessState.Pending)
    }
}
