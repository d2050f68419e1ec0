/*
 * Builds a text-entry picker screen with a search input, an optional info message, a suggestion
 * list and two footer buttons inside ScaffoldScreen. The caller supplies State, and every user
 * action goes back out as a FormEvent through onEventSent: focus changes, typed text, the keyboard
 * Done key, suggestion taps and button presses. A separate optional effect flow lets the caller
 * hide or show the keyboard and move or clear focus. Suggestions stacks ready-made composable rows
 * in one bordered, shadowed column, and SuggestionItem draws one clickable single-line row.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun ItemPickScreen(
    state: State,
    events: Flow<ScreenEffect2>?,
    onEventSent: (event: FormEvent) -> Unit,
) {
    // The controller can be null, so each keyboard call below uses a safe call and is skipped when
    // none is available.
    val sketchController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // remember keeps one FocusRequester across recompositions, so the Finish effect targets the
    // same requester that is passed to the search input.
    val focusRequester = remember { FocusRequester() }

    // Reacts to one-off effects by toggling the keyboard and focus
    LaunchedEffect(key1 = Unit) {
        // When events is null, nothing is collected. Keyed on Unit, the effect is not restarted by
        // recomposition.
        events?.collectFlow { effect ->
            when (effect) {
                is ScreenEffect2.Dismiss -> {
                    sketchController?.hide()
                }
                is ScreenEffect2.Finish -> {
                    // Focus is requested before the keyboard is shown, so the keyboard opens for
                    // the search input.
                    focusRequester.requestFocus()
                    sketchController?.show()
                }
                is ScreenEffect2.Refresh -> {
                    // Passing true forces focus to be cleared.
                    focusManager.clearFocus(true)
                }
            }
        }
    }
    // Pressing Done sends OnConfirm and then clears focus. Gaining focus on the input sends
    // OnSubmit and losing it sends OnCancel.
    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            val options = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            )
            val actions = KeyboardActions(
                onDone = {
                    onEventSent(FormEvent.OnConfirm)
                    focusManager.clearFocus(true)
                }
            )
            renderSearchInput(
                state = state.inputState,
                text = state.input,
                title = state.inputTitle.asComposableString(),
                placeholder = state.inputPlaceholder.asComposableString(),
                onViewFocusChanged = { isFocused ->
                    if (isFocused) onEventSent(FormEvent.OnSubmit) else onEventSent(FormEvent.OnCancel)
                },
                status = state.statusText.asComposableString(),
                onValueChanged = { input ->
                    onEventSent(FormEvent.OnInputChanged(input))
                },
                requester = focusRequester,
                options = options,
                actions = actions,
            )
            state.warningMessage?.asComposableString()?.let { message ->
                if (message.isNotEmpty()) {
                    // The message is shown only when it is non-null and resolves to a non-empty
                    // string.
                    InfoText(message)
                }
            }
            if (state.suggestions.isNotEmpty())
                Suggestions(suggestions = state.suggestions.map { item ->
                    {
                        // Each suggestion becomes a lambda rather than a composed row, so
                        // Suggestions decides where the rows are placed.
                        SuggestionItem(item.presentation()) {
                            // The event carries the original item, not its displayed text.
                            onEventSent(
                                FormEvent.OnItemSelected(
                                    item
                                )
                            )
                        }
                    }
                })
        },
        footer = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                isEnabled = state.isPrimaryButtonEnabled,
            ) {
                // Whether this button can fire depends only on state.isPrimaryButtonEnabled.
                onEventSent(FormEvent.OnContinue)
            }

            CancelButton(state.secondaryButtonText.asComposableString()) {
                // The secondary button sends OnBack. It has no enabled flag, so it always reports
                // taps.
                onEventSent(FormEvent.OnBack)
            }
        },
    )

    // Keyed on Unit, so OnShown is sent once when this screen enters composition, not on
    // each recomposition.
    LaunchedEffect(key1 = Unit, block = { onEventSent.invoke(FormEvent.OnShown) })
}

@Composable
internal fun Suggestions(suggestions: List<@Composable () -> Unit>) {
    // The border width and corner size go to shadowedBorder in pixels, converted with the current
    // density. At density 2.5, 2.dp becomes 5px.
    val borderWidth = with(LocalDensity.current) { 2.dp.toPx() }
    // The theme corner radius is converted to pixels in the same way as the border width.
    val cornerRadius = with(LocalDensity.current) { OrcaTheme.layouts.cornerRadius.toPx() }
    // The -24dp offset moves the drawn list up by 24dp without changing its measured position. It
    // then sits closer to the input above it.
    Column(
        Modifier
            .offset(y = (-24).dp)
            .fillMaxWidth()
            .shadowedBorder(
                borderColor = OrcaTheme.colors.inputField.backgroundColor,
                backgroundColor = OrcaTheme.colors.inputField.backgroundColor,
                shadowColor = OrcaTheme.colors.inputField.borderColor,
                borderWidth = borderWidth,
                cornerRadius = cornerRadius,
                shadowRadius = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are composed in list order, so the first suggestion appears at the top.
        suggestions.forEach { it() }
    }
}


@Composable
internal fun SuggestionItem(text: String, onClick: () -> Unit) {
    // Each row is at least InputDimens.size tall, and the whole width is the tap target. The text
    // stays on one line and is cut with an ellipsis.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = InputDimens.size),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            Modifier.padding(start = 16.dp),
            color = OrcaTheme.colors.inputField.textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = OrcaTheme.typography.inputField
        )
    }
}
