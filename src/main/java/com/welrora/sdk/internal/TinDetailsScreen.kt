/*
 * Renders the Tin details input screen from InputScreenState and reports user actions upward as
 * TinDetailsEvent values. On first composition it sends Init, then collects effects that either
 * hide the keyboard or focus the field and show the keyboard. The field capitalizes characters and
 * clears focus on Done. The primary button sends Dismiss, while the cancel button and system back
 * both send Back.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun TinDetailsScreen(
    state: InputScreenState,
    effects: Flow<TinDetailsEffect>?,
    onEventSent: (TinDetailsEvent) -> Unit,
) {
    // System back sends the same Back event as the cancel button, so whoever consumes onEventSent
    // handles both paths identically.
    BackHandler { onEventSent(TinDetailsEvent.Back) }
    @Suppress("DEPRECATION")
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions. It must be the same instance that
    // is passed to renderInput, or RequestFocus would not reach the field.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this effect runs once per entry into composition. Init is sent before
    // collection starts, and a null effects flow skips collection.
    LaunchedEffect(Unit) {
        onEventSent(TinDetailsEvent.Init)

        effects?.collectFlow {
            when (it) {
                is TinDetailsEffect.HideKeyboard ->
                    keyboardController?.hide()

                is TinDetailsEffect.RequestFocus -> {
                    // Focus is moved to the field first, so the keyboard opens for it.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        }
    }

    // The content slot holds the field and a hint 16 dp below it. The footer holds the primary
    // button, gated by isPrimaryButtonEnabled, and then the cancel button.
    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            renderInput(
                state = state.input.state,
                text = state.input.text,
                title = state.input.title.asComposableString(),
                placeholder = state.input.placeholder.asComposableString(),
                onViewFocusChanged = { onEventSent(TinDetailsEvent.FocusChanged(it)) },
                status = state.input.status.asComposableString(),
                onValueChanged = { onEventSent(TinDetailsEvent.TextChanged(it)) },
                requester = focusRequester,
                options = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    imeAction = ImeAction.Done,
                ),
                actions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus(force = true)
                    }
                )
            )

            Spacer(Modifier.height(16.dp))
            InfoText(
                text = state.hint.asComposableString(),
            )
        },
        footer = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                isEnabled = state.isPrimaryButtonEnabled,
                onClick = { onEventSent(TinDetailsEvent.Dismiss) }
            )
            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(TinDetailsEvent.Back) }
            )
        }
    )
}
