/*
 * Draws a selectable list of document options inside a scaffold, with confirm and close buttons in
 * the footer. Every user action goes up as a DocumentOptionEvent, and the screen only shows what
 * the state says. Navigation events from the optional flow are forwarded to onNavigationRequested.
 * When the state has an error, a popup is drawn over the screen.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun DocumentVersionScreen(
    state: DocumentSelectionState,
    events: Flow<VersionScreenEvent>?,
    onEventSent: (event: DocumentOptionEvent) -> Unit,
    onNavigationRequested: (navEvent: VersionScreenEvent.NavigateEvent) -> Unit
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted by recomposition; a null flow means no navigation is ever forwarded.
    LaunchedEffect(Unit) {
        events?.collectFlow { event ->
            when (event) {
                is VersionScreenEvent.NavigateEvent -> onNavigationRequested(event)
            }.exhaustive
        }
    }

    val textPadding = 4.dp

    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            Text(
                text = state.subtitle.asComposableString(),
                modifier = Modifier
                    .padding(top = textPadding, bottom = textPadding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = OrcaTheme.typography.screenMessage,
            )

            Spacer(modifier = Modifier.height(4.dp))

            state.options.forEach {
                // Clicking sends only the option's type; the highlight comes from isSelected in
                // the state.
                DocumentVersionOption(
                    title = it.description,
                    iconRes = it.imageRes,
                    selected = it.isSelected,
                    onClick = {
                        onEventSent(DocumentOptionEvent.OnOptionClicked(it.type))
                    }
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        },
        footer = {
            Spacer(modifier = Modifier.height(8.dp))

            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                isEnabled = state.isPrimaryButtonEnabled,
                onClick = { onEventSent(DocumentOptionEvent.OnConfirmed) }
            )

            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(DocumentOptionEvent.OnClosed) }
            )
        }
    )

    // The popup stays visible as long as state.error is non-null, and dismissing it only sends
    // OnDismissed.
    state.error?.let {
        InfoPopup(state = it, onPrimaryClicked = { onEventSent(DocumentOptionEvent.OnDismissed) })
    }

    // Sends OnRetried once when the screen first enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        onEventSent(DocumentOptionEvent.OnRetried)
    }
}
