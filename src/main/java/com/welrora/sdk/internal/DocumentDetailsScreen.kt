/*
 * Renders a document details form: a document number field, expiry and birth date calendar inputs,
 * an optional expiry checkbox, optional info text, and back and next buttons, all read from a
 * DocumentDetailsState. Every user action is sent out as a DocumentFormEvent through onEventSent.
 * Replies arrive on the effects flow, which is collected while the screen stays composed and leads
 * to navigation, clearing focus, or a native date picker. An OpenEvent is sent once when the
 * screen enters composition.
 */
package com.welrora.sdk.internal

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R
import kotlinx.coroutines.flow.Flow

@Suppress("LongMethod")
@Composable
internal fun DocumentDetailsScreen(
    state: DocumentDetailsState,
    effects: Flow<Effect>?,
    onEventSent: (event: DocumentFormEvent) -> Unit,
    onNavigationRequested: (effect: Effect.ScreenEffect) -> Unit
) {
    // The date picker callback is created inside a LaunchedEffect that is never restarted, so it
    // reads this holder to call the newest onEventSent instead of the lambda captured at first
    // composition.
    val currentOnEventSent = rememberUpdatedState(onEventSent)
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once on entering composition and is cancelled on
    // leaving. A different effects flow passed on a later recomposition is not picked up.
    LaunchedEffect(Unit) {
        // When effects is null, nothing is collected and no effect is ever handled.
        effects?.collectFlow { effect ->
            when (effect) {
                is Effect.ScreenEffect -> {
                    onNavigationRequested(effect)
                }
                is Effect.IdleEffect -> {
                    focusManager.clearFocus()
                }
                is Effect.ShowDatePickerEffect -> {
                    // The Android DatePickerDialog uses zero-based months, so the effect's month
                    // and the month handed to OnDateSelected are passed through without any shift.
                    val datePickerDialog = DatePickerDialog(
                        context,
                        R.style.customDatePickerStyle,
                        { _, year, month, day ->
                            currentOnEventSent.value(DocumentFormEvent.OnDateSelected(year, month, day))
                        },
                        effect.year,
                        effect.month,
                        effect.day
                    )
                    // The bounds are turned into Long and used by DatePicker as epoch
                    // milliseconds. When a bound is null, the picker keeps its default limit.
                    effect.minDate?.let { datePickerDialog.datePicker.minDate = it.toLong() }
                    effect.maxDate?.let { datePickerDialog.datePicker.maxDate = it.toLong() }
                    // Dismissing the dialog without choosing a date sends BackClicked. A chosen
                    // date is reported only through the listener above.
                    datePickerDialog.setOnCancelListener {
                        currentOnEventSent.value(DocumentFormEvent.BackClicked)
                    }
                    datePickerDialog.show()
                }
            }
        }
        Unit
    }
    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            with(state.documentNumberInputViewState) {
                // Pressing Done on the keyboard force-clears focus, so the field stops editing.
                // Its focus-changed callback then reports the change.
                renderInput(
                    state = this.state,
                    text = text,
                    title = title.asComposableString(),
                    placeholder = placeholder.asComposableString(),
                    onViewFocusChanged = {
                        onEventSent(DocumentFormEvent.OnDocumentNumberInputViewFocusChanged(it))
                    },
                    status = status.asComposableString(),
                    onValueChanged = {
                        onEventSent(DocumentFormEvent.OnDocumentNumberInputViewValueChanged(it))
                    },
                    actions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus(force = true)
                        }
                    )
                )
            }
            with(state.expiryDateInputViewState) {
                // Calendar inputs take no value-change callback here. Their text comes only from
                // state, so it changes when the caller updates the state.
                renderCalendarInput(
                    state = this.state,
                    text = text,
                    title = title.asComposableString(),
                    placeholder = placeholder.asComposableString(),
                    status = status.asComposableString(),
                    onViewFocusChanged = {
                        onEventSent(DocumentFormEvent.OnExpirationDateInputViewFocusChanged(it))
                    }
                )
            }
            state.expiryDateCheckboxState?.let { checkboxState ->
                ExpiryDateCheckBox(checkboxState) { onEventSent(DocumentFormEvent.OnCheckBoxClicked(it)) }
            }
            with(state.birthDateInputViewState) {
                renderCalendarInput(
                    state = this.state,
                    text = text,
                    title = title.asComposableString(),
                    placeholder = placeholder.asComposableString(),
                    status = status.asComposableString(),
                    onViewFocusChanged = {
                        onEventSent(DocumentFormEvent.OnBirthDateInputViewFocusChanged(it))
                    }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            state.infoViewText?.let {
                InfoText(text = it.asComposableString())
            }
        },
        footer = {
            with(state.backButtonState) {
                // The back link sends CancelEvent. This is a separate event from the BackClicked
                // sent when the date picker is cancelled.
                LinkButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = text.asComposableString(),
                    link = link.asComposableString(),
                    onClick = {
                        onEventSent(DocumentFormEvent.CancelEvent)
                    }
                )
            }
            with(state.nextButtonState) {
                // The enabled flag comes from state. Clicking sends ResetEvent, and any move to
                // another screen is left to the effects handled above.
                PrimaryButton(
                    text = text.asComposableString(),
                    isEnabled = enabled,
                    onClick = {
                        onEventSent(DocumentFormEvent.ResetEvent)
                    }
                )
            }
            Spacer(modifier = Modifier.height(InputDimens.size))
        }
    )
    // Keyed on Unit, so OpenEvent is sent a single time each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        onEventSent(DocumentFormEvent.OpenEvent)
    }
}

/**
 * Both the box and its label report the negation of state.isSelected, so any click asks for a
 * toggle. The tick shown only changes once the caller passes back an updated CheckboxState.
 */
@Composable
private fun ExpiryDateCheckBox(
    state: CheckboxState,
    onCheckedChange: (Boolean) -> Unit
) {
    OrcaCheckBox(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        checked = state.isSelected,
        onCheckBoxStateChanged = { onCheckedChange(!state.isSelected) }
    ) {
        OrcaCheckBoxLabel(
            textResource = state.label,
            onClick = { onCheckedChange(!state.isSelected) },
        )
    }
}
