/*
 * Renders the personal-details form (first name, last name, a gender picker and optional info
 * text) from a PersonalDetailsState. Input changes, focus changes and button clicks go back up as
 * PersonalDetailsAction values through onEventSent. State flows down and actions flow up, and the
 * screen keeps nothing of its own except the focus manager. When the screen first appears it
 * reports that the scanner closed, then listens to the optional effect flow. Result effects are
 * passed to navigation, and close effects drop keyboard focus.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

@Composable
internal fun PersonalDetailsScreen(
    state: PersonalDetailsState,
    events: Flow<ScanEffect>?,
    onEventSent: (event: PersonalDetailsAction) -> Unit,
    onNavigationRequested: (ScanEffect.ScanResultEffect) -> Unit,
) {
    // Captured once here so that the effect collector and the keyboard Done actions clear focus
    // through the same manager.
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so this runs once when the screen enters composition and is not restarted on
    // recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // Sent before collecting, so the handler learns that the scanner closed even when no
        // effect flow is passed.
        onEventSent(PersonalDetailsAction.OnScannerClosed)

        // A null events flow skips collection entirely, and effect types other than the two
        // checked below are ignored.
        events?.collectFlow { effect ->
            if (effect is ScanEffect.ScanResultEffect)
                onNavigationRequested(effect)
            else if (effect is ScanEffect.ScanCloseEffect)
                focusManager.clearFocus()
        }
    }

    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            with(state.firstNameInputViewState) {
                // The displayed text comes from state, so a keystroke appears only after the
                // handler turns OnFirstNameChanged into a new state.
                renderInput(
                    this.state,
                    text,
                    title.asComposableString(),
                    placeholder.asComposableString(),
                    onViewFocusChanged = { focus -> onEventSent(PersonalDetailsAction.OnFirstNameFocusChanged(focus)) },
                    status = status.asComposableString(),
                    onValueChanged = { onEventSent(PersonalDetailsAction.OnFirstNameChanged(it)) },
                    actions = KeyboardActions(onDone = { focusManager.clearFocus(true) }),
                )
            }

            with(state.lastNameInputViewState) {
                // Mirrors the first-name field, but sends the last-name variants of the change and
                // focus actions.
                renderInput(
                    this.state,
                    text,
                    title.asComposableString(),
                    placeholder.asComposableString(),
                    onViewFocusChanged = { focus -> onEventSent(PersonalDetailsAction.OnLastNameFocusChanged(focus)) },
                    status = status.asComposableString(),
                    onValueChanged = { onEventSent(PersonalDetailsAction.OnLastNameChanged(it)) },
                    actions = KeyboardActions(onDone = { focusManager.clearFocus(true) }),
                )
            }

            with(state.genderInputViewState) {
                // The spinner has no value callback, so a gender choice arrives only through the
                // option list below.
                renderSpinnerInput(
                    state = this.state,
                    text = text.asComposableString(),
                    title = title.asComposableString(),
                    placeholder = placeholder.asComposableString(),
                    status = status.asComposableString(),
                    onViewFocusChanged = { focus -> onEventSent(PersonalDetailsAction.OnGenderFocusChanged(focus)) },
                )
                // Options render only while state holds a non-null gender list, so the handler
                // decides when the list is shown by setting or clearing it.
                state.genders?.let { genders ->
                    OptionGroup(
                        options = genders.map { gender ->
                            @Composable {
                                // Each option captures its own gender, so a click sends that exact
                                // value back in OnGenderSelected.
                                SuggestionItem(gender.value.asComposableString(),
                                    { onEventSent(PersonalDetailsAction.OnGenderSelected(gender)) })
                            }
                        }
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            state.infoViewText?.let {
                // Info text is shown only when state provides one.
                InfoText(it.asComposableString())
            }
        },
        footer = {
            with(state.nextButtonState) {
                // Enabled comes from state, so the handler decides when the form may proceed, and
                // the click only sends an action.
                PrimaryButton(
                    text = text.asComposableString(),
                    isEnabled = enabled
                ) {
                    onEventSent(PersonalDetailsAction.OnPrimaryButtonClicked)
                }
            }
            CancelButton(
                text = state.backButtonText.asComposableString(),
                onClick = { onEventSent(PersonalDetailsAction.OnSecondaryButtonClicked) }
            )
        }
    )
}
