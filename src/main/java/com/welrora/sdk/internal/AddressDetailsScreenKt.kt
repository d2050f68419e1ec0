/*
 * Draws an address form (postal code, house number with suffix, street, city) inside a scaffold
 * with Next and Back buttons, entirely from the given AddressDetailsState. All user actions go out
 * through onEventSent as AddressUiEvent values: focus changes and edits are tagged with an
 * AddressField, and button presses become NextClick or BackClick. The screen keeps no form data of
 * its own; field text, titles, statuses and button enablement are read from state on each
 * composition. A Start event is sent once when the screen enters composition, and the optional
 * events flow is collected after that.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

/**
 * Stateless form renderer: state comes in, every interaction leaves as an AddressUiEvent, and
 * nothing the user types is stored here.
 */
@Composable
internal fun AddressDetailsScreen(
    state: AddressDetailsState,
    events: Flow<AddressEvent>?,
    onEventSent: (event: AddressUiEvent) -> Unit,
) {
    // Captured once so each field's keyboard Done action can clear focus; passing true to
    // clearFocus forces focus off the current field even if it would not release it.
    val focusManager = LocalFocusManager.current

    // System back sends the same event as the Back button.
    BackHandler { onEventSent(AddressUiEvent.BackClick) }

    // Keyed on Unit, the effect starts only when the screen first enters composition, not on
    // recomposition, so a new events instance passed later does not restart collection; leaving
    // composition cancels the coroutine.
    LaunchedEffect(Unit) {
        // Sent before collection begins, so the handler receives Start before this screen
        // subscribes to events.
        onEventSent(AddressUiEvent.Start)
        // The safe call skips collection when events is null, and the effect then finishes right
        // after Start.
        events?.collectFlow { event ->
            when (event) {
                is AddressEvent.Updated -> {
                    // Handle Flow Event if needed
                }
            }
        }
    }

    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            state.postalCodeInputViewState.run {
                // The field shows state's text and status; an edit leaves only as a
                // TextChangedEvent tagged POSTAL_CODE, so what is shown next depends on the state
                // the caller passes back.
                renderInput(
                    state = this.state,
                    text = this.text,
                    title = this.title.asComposableString(),
                    placeholder = this.placeholder.asComposableString(),
                    onViewFocusChanged = {
                        onEventSent(
                            AddressUiEvent.FocusEvent(
                                field = AddressField.POSTAL_CODE,
                                hasFocus = it
                            )
                        )
                    },
                    status = this.status.asComposableString(),
                    onValueChanged = { text ->
                        onEventSent(
                            AddressUiEvent.TextChangedEvent(
                                field = AddressField.POSTAL_CODE,
                                text = text
                            )
                        )
                    },
                    actions = KeyboardActions(
                        onDone = { focusManager.clearFocus(true) }
                    )
                )
            }


            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // House number and suffix sit side by side with a 16dp gap, pinned to the top of
                // the Box so the shared status Text below can align to its bottom.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Half of the Row's width goes to the house number; for a 320dp row that is
                    // 160dp, then the 16dp gap, leaving 144dp for the suffix.
                    Box(modifier = Modifier.fillMaxWidth(0.5f)) {
                        state.streetNumberInputViewState.run {
                            // Status is passed as an empty string because this field's status is
                            // drawn by the full-width Text below the Row, not inside the field;
                            // the keyboard is numeric.
                            renderInput(
                                state = this.state,
                                text = this.text,
                                title = this.title.asComposableString(),
                                placeholder = this.placeholder.asComposableString(),
                                onViewFocusChanged = {
                                    onEventSent(
                                        AddressUiEvent.FocusEvent(
                                            field = AddressField.HOUSE_NUMBER,
                                            hasFocus = it
                                        )
                                    )
                                },
                                status = "",
                                onValueChanged = { text ->
                                    onEventSent(
                                        AddressUiEvent.TextChangedEvent(
                                            field = AddressField.HOUSE_NUMBER,
                                            text = text
                                        )
                                    )
                                },
                                options = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                ),
                                actions = KeyboardActions(
                                    onDone = { focusManager.clearFocus(true) }
                                )
                            )
                        }
                    }
                    // In a Row, fillMaxWidth(1f) takes whatever width is left after the house
                    // number and the gap, not the Row's full width.
                    Box(modifier = Modifier.fillMaxWidth(1f)) {
                        state.streetNumberSuffixInputViewState.run {
                            renderInput(
                                state = this.state,
                                text = this.text,
                                title = this.title.asComposableString(),
                                placeholder = this.placeholder.asComposableString(),
                                onViewFocusChanged = {
                                    onEventSent(
                                        AddressUiEvent.FocusEvent(
                                            field = AddressField.HOUSE_NUMBER_SUFFIX,
                                            hasFocus = it
                                        )
                                    )
                                },
                                status = this.status.asComposableString(),
                                onValueChanged = { text ->
                                    onEventSent(
                                        AddressUiEvent.TextChangedEvent(
                                            field = AddressField.HOUSE_NUMBER_SUFFIX,
                                            text = text
                                        )
                                    )
                                },
                                actions = KeyboardActions(
                                    onDone = { focusManager.clearFocus(true) }
                                )
                            )
                        }
                    }
                }

                // Only the house number's state picks the colour: ERROR gives the error colour,
                // any other state the normal status colour, whatever the suffix's state is.
                val textColor = if (state.streetNumberInputViewState.state == FocusState2.ERROR) {
                    OrcaTheme.colors.inputField.errorColor
                } else {
                    OrcaTheme.colors.inputField.statusColor
                }

                // As a later child aligned to the bottom of the same Box, this Text is drawn over
                // the lower edge of the Row and spans both columns; its screen-coloured background
                // hides whatever the fields draw beneath it.
                Text(
                    text = state.streetNumberInputViewState.status.asComposableString(),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(vertical = 4.dp)
                        .background(OrcaTheme.colors.screen.backgroundColor)
                        .fillMaxWidth(),
                    color = textColor,
                    style = OrcaTheme.typography.inputFieldStatus
                )
            }

            state.streetInputViewState.run {
                // Same pattern as postal code, with events tagged STREET and the default keyboard
                // options.
                renderInput(
                    state = this.state,
                    text = this.text,
                    title = this.title.asComposableString(),
                    placeholder = this.placeholder.asComposableString(),
                    onViewFocusChanged = {
                        onEventSent(
                            AddressUiEvent.FocusEvent(
                                field = AddressField.STREET,
                                hasFocus = it
                            )
                        )
                    },
                    status = this.status.asComposableString(),
                    onValueChanged = { text ->
                        onEventSent(
                            AddressUiEvent.TextChangedEvent(
                                field = AddressField.STREET,
                                text = text
                            )
                        )
                    },
                    actions = KeyboardActions(
                        onDone = { focusManager.clearFocus(true) }
                    )
                )
            }

            state.cityInputViewState.run {
                // Same pattern again, tagged CITY; it is the last input, so Done clears focus
                // instead of moving to another field.
                renderInput(
                    state = this.state,
                    text = this.text,
                    title = this.title.asComposableString(),
                    placeholder = this.placeholder.asComposableString(),
                    onViewFocusChanged = {
                        onEventSent(
                            AddressUiEvent.FocusEvent(
                                field = AddressField.CITY,
                                hasFocus = it
                            )
                        )
                    },
                    status = this.status.asComposableString(),
                    onValueChanged = { text ->
                        onEventSent(
                            AddressUiEvent.TextChangedEvent(
                                field = AddressField.CITY,
                                text = text
                            )
                        )
                    },
                    actions = KeyboardActions(
                        onDone = { focusManager.clearFocus(true) }
                    )
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        },
        footer = {
            state.nextButtonState.run {
                // Enablement comes straight from state; the screen runs no field checks of its own
                // before sending NextClick.
                PrimaryButton(
                    text = this.text.asComposableString(),
                    isEnabled = this.enabled,
                    onClick = {
                        onEventSent(
                            AddressUiEvent.NextClick
                        )
                    }
                )
            }
            state.backButtonState.run {
                // Only the label is read from backButtonState; the button is always clickable and
                // sends BackClick.
                CancelButton(
                    text = this.text.asComposableString(),
                    onClick = {
                        onEventSent(
                            AddressUiEvent.BackClick
                        )
                    }
                )
            }
        }
    )
}
