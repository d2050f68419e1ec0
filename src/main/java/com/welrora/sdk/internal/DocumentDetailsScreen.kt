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
    // The date picker callback is created inside an effect that never restarts, so it reads this
    // holder to call the latest onEventSent instead of the one from the first composition.
    val currentOnEventSent = rememberUpdatedState(onEventSent)
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Keyed on Unit, this collects effects once for as long as the screen stays composed; the
    // lambdas it captures come from the first composition. A null flow means nothing is collected.
    LaunchedEffect(Unit) {
        effects?.collectFlow { effect ->
            when (effect) {
                is Effect.ScreenEffect -> {
                    onNavigationRequested(effect)
                }
                is Effect.IdleEffect -> {
                    focusManager.clearFocus()
                }
                is Effect.ShowDatePickerEffect -> {
                    val datePickerDialog = DatePickerDialog(
                        context,
                        R.style.customDatePickerStyle,
                        { _, year, month, day ->
                            currentOnEventSent.value(DocumentFormEvent.DatePickedEvent(year, month, day))
                        },
                        effect.year,
                        effect.month,
                        effect.day
                    )
                    // Bounds are set before show(), in milliseconds since the epoch as DatePicker
                    // expects; a null bound leaves that side open.
                    effect.minDate?.let { datePickerDialog.datePicker.minDate = it.toLong() }
                    effect.maxDate?.let { datePickerDialog.datePicker.maxDate = it.toLong() }
                    // Closing the dialog without picking still notifies the form, so it is not
                    // left waiting for a date.
                    datePickerDialog.setOnCancelListener {
                        currentOnEventSent.value(DocumentFormEvent.DatePickerDismissed)
                    }
                    datePickerDialog.show()
                }
            }
        }
        Unit
    }
    OrcaScreen(
        title = state.title.asComposableString(),
        body = {
            with(state.documentNumberInputViewState) {
                renderInput(
                    status = status,
                    value = value,
                    label = label.asComposableString(),
                    hint = hint.asComposableString(),
                    onFocusChanged = {
                        onEventSent(DocumentFormEvent.DocumentNumberFocusChanged(it))
                    },
                    error = error.asComposableString(),
                    onValueChanged = {
                        onEventSent(DocumentFormEvent.DocumentNumberValueChanged(it))
                    },
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus(force = true)
                        }
                    )
                )
            }
            with(state.expiryDateInputViewState) {
                // Calendar inputs report only focus changes; their value comes from state.
                renderCalendarInput(
                    status = status,
                    value = value,
                    label = label.asComposableString(),
                    hint = hint.asComposableString(),
                    error = error.asComposableString(),
                    onFocusChanged = {
                        onEventSent(DocumentFormEvent.EndFocusEvent(it))
                    }
                )
            }
            state.expiryDateCheckboxState?.let { checkboxState ->
                ExpiryDateCheckBox(checkboxState) { onEventSent(DocumentFormEvent.CheckBoxClicked(it)) }
            }
            with(state.birthDateInputViewState) {
                renderCalendarInput(
                    status = status,
                    value = value,
                    label = label.asComposableString(),
                    hint = hint.asComposableString(),
                    error = error.asComposableString(),
                    onFocusChanged = {
                        onEventSent(DocumentFormEvent.BirthDateFocusChanged(it))
                    }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            state.infoViewText?.let {
                InfoText(text = it.asComposableString())
            }
        },
        bottomBar = {
            with(state.backButtonState) {
                LinkButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = text.asComposableString(),
                    accessibilityLabel = description.asComposableString(),
                    onClick = {
                        onEventSent(DocumentFormEvent.BackClicked)
                    }
                )
            }
            with(state.nextButtonState) {
                PrimaryButton(
                    text = text.asComposableString(),
                    enabled = enabled,
                    onClick = {
                        onEventSent(DocumentFormEvent.SubmitClicked)
                    }
                )
            }
            Spacer(modifier = Modifier.height(InputDimens.size))
        }
    )
    // Sent once, from an effect declared after the collector above, so collection is launched
    // before OpenEvent goes out.
    LaunchedEffect(Unit) {
        onEventSent(DocumentFormEvent.OpenEvent)
    }
}

@Composable
private fun ExpiryDateCheckBox(
    state: ExpiryDateState,
    onCheckedChange: (Boolean) -> Unit
) {
    OrcaCheckBox(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        checked = state.selected,
        onCheckedChange = { onCheckedChange(!state.selected) }
    ) {
        OrcaCheckBoxLabel(
            body = state.label,
            onClick = { onCheckedChange(!state.selected) },
        )
    }
}
