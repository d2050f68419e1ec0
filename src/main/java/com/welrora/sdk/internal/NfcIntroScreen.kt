/*
 * Renders the NFC intro step from an NfcIntroState and turns every user action into an
 * InstructionEvent passed to onEventSent. A one-time effect collects the optional KycEvent flow,
 * either handing results to onNavigationRequested or opening the system NFC settings. Returning
 * from settings sends OnBack. The help popup and error popup appear only while their state fields
 * are non-null.
 */
package com.welrora.sdk.internal

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun NfcIntroScreen(
    state: NfcIntroState,
    events: Flow<KycEvent>?,
    onEventSent: (InstructionEvent) -> Unit,
    onNavigationRequested: (KycEvent.Result) -> Unit,
) {
    // The settings Intent is built only on first read, which happens when a Dismiss event arrives.
    // Screens that never open settings never create it.
    val settingsIntent = lazy {
        Intent(
            Settings.ACTION_NFC_SETTINGS
        )
    }

    // Returning from the system NFC settings is reported back as an event.
    val settingsActivityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so OnBack is sent whether the user changed anything in
            // settings or not.
            onEventSent(
                InstructionEvent.OnBack
            )
        }

    // Keyed on Unit, the collector starts once per entry into composition and keeps collecting the
    // first events flow it saw. If events is null, nothing is collected and no navigation happens
    // from here.
    LaunchedEffect(Unit) {
        events?.collectFlow { event ->
            when (event) {
                is KycEvent.Result -> onNavigationRequested.invoke(event)
                is KycEvent.Dismiss -> settingsActivityResultLauncher.launch(
                    settingsIntent.getSettingsIntent()
                )
            }.exhaustive
        }
    }

    introScreenWithAnimation(
        title = state.title.asComposableString(),
        subtitle = state.subtitle.asComposableString(),
        description = state.description.asComposableString(),
        animationRes = state.graphic.lottie,
        middle = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                InstructionalLink(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.learnHowToScanInstruction.text.asComposableString(),
                    icon = state.learnHowToScanInstruction.imageResId,
                    onClick = { onEventSent(InstructionEvent.OnCompleted) }
                )
                Spacer(modifier = Modifier.height(28.dp))
                ShowMainActions(
                    state.primaryButtonText,
                    state.secondaryButtonText,
                    { onEventSent(InstructionEvent.OnNextClicked) },
                    { onEventSent(InstructionEvent.OnPreviousClicked) })
            }
        },
        footer = {
            ShowExtraActions(state.backButtonText, onEventSent)
        }
    )

    // The popup is composed only while learnHowToScanPopup is non-null. Viewing an option forwards
    // its index and id.
    state.learnHowToScanPopup?.let {
        InfoPopupLayout(
            state = it,
            onDismiss = { onEventSent(InstructionEvent.OnFinished) },
            onNotNow = { onEventSent(InstructionEvent.OnSkipped) },
            onOptionViewed = { index, id -> onEventSent(InstructionEvent.OnInstructionViewed(index, id)) }
        )
    }

    // Dismissing the error sends OnLoaded, and the primary button sends OnRetry.
    state.error?.let {
        ErrorPopup(
            state = it,
            onDismiss = { onEventSent(InstructionEvent.OnLoaded) },
            onPrimaryClicked = { onEventSent(InstructionEvent.OnRetry) }
        )
    }

    // The effect sends OnClose once when the screen enters composition. It sends OnResumed when
    // the screen leaves, so each visit produces exactly one of each.
    DisposableEffect(key1 = Unit) {
        onEventSent(InstructionEvent.OnClose)
        onDispose {
            onEventSent(InstructionEvent.OnResumed)
        }
    }

    ScanScreenEffects()
}

/**
 * Reading value forces the lazy block, so the Intent is created on the first call and reused by
 * later calls on the same Lazy.
 */
private fun Lazy<Intent>.getSettingsIntent(): Intent {
    return value
}

@Composable
private fun ShowMainActions(
    primaryText: TextResource,
    secondaryText: TextResource,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit) {
    PrimaryButton(text = primaryText.asComposableString(),
        onClick = { onPrimaryClick() })
    Spacer(modifier = Modifier.height(16.dp))
    SecondaryButton(text = secondaryText.asComposableString(),
        onClick = { onSecondaryClick() })
}

@Composable
private fun ShowExtraActions(text: TextResource, onEventSent: (InstructionEvent) -> Unit){
    // The footer cancel button reports OnStarted.
    CancelButton(text = text.asComposableString(),
        onClick = {onEventSent(InstructionEvent.OnStarted)})
}
