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
    state: DocumentVersionScreenState,
    events: Flow<VersionScreenEvent>?,
    onEventSent: (event: ScreenAction) -> Unit,
    onNavigationRequested: (navEvent: VersionScreenEvent.NavigateEvent) -> Unit
) {
    // Keyed on Unit, so this runs once while the screen stays composed and does not restart on
    // recomposition. A null events flow means navigation events are never handled.
    LaunchedEffect(Unit) {
        events?.collectFlow { event ->
            when (event) {
                is VersionScreenEvent.NavigateEvent -> onNavigationRequested(event)
            }.exhaustive
        }
    }

    val textPadding = 4.dp

    OrcaScreen(
        title = state.title.asComposableString(),
        content = {
            Text(
                text = state.subtitle.asComposableString(),
                modifier = Modifier
                    .padding(top = textPadding, bottom = textPadding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.subtitle,
            )

            Spacer(modifier = Modifier.height(4.dp))

            state.options.forEach {
                // The click sends the option's type. Selection state comes only from
                // state.options, not from the click itself.
                DocumentItemCard(
                    optionsDescription = it.description,
                    iconResource = it.imageRes,
                    isSelected = it.isSelected,
                    onClickSelect = {
                        onEventSent(ScreenAction.OpenDocumentAction(it.type))
                    }
                )

                // This spacer follows every card, including the last one.
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
        bottomContent = {
            Spacer(modifier = Modifier.height(8.dp))

            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                enabled = state.isPrimaryButtonEnabled,
                onClick = { onEventSent(ScreenAction.CancelAction) }
            )

            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(ScreenAction.ConfirmAction) }
            )
        }
    )

    state.error?.let {
        Banner(it, { onEventSent(ScreenAction.ContinueAction) })
    }

    // Sent once when the screen enters composition. It is declared after the event collector, so
    // the collector's coroutine is launched first.
    LaunchedEffect(Unit) {
        onEventSent(ScreenAction.InitialLoadAction)
    }
}
