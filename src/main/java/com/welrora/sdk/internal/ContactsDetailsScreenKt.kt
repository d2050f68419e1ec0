/*
 * Renders a contact-details form with an email field, and either a phone field with a country-code
 * picker or a country search list with suggestions, above a primary and a cancel button. All of
 * the screen's content comes from FormState, and each user interaction becomes an IntroAction
 * event passed to onEventSent. On entering composition the screen sends RetryAction, then collects
 * the effects flow to move focus or hide the keyboard. The country search is always composed, even
 * while hidden, so the focus requester it receives stays attached to it.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Contacts collection and country code selection screen
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ContactsDetailsScreen(
    state: FormState,
    effects: Flow<ContactsScreenState>?,
    onEventSent: (event: IntroAction) -> Unit,
) {
    // The system back gesture sends the same BackAction as the cancel button in the footer.
    BackHandler {
        onEventSent(IntroAction.BackAction)
    }
    // The screen creates this requester and passes it down to CountrySearch, so the Idle effect
    // can focus the country search field from this level.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The controller is nullable, so a Done effect hides nothing when no keyboard controller is
    // available.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once each time the screen enters composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        // RetryAction is sent before collection starts; when effects is null, this is the only
        // thing the block does.
        onEventSent(IntroAction.RetryAction)
        // collectLatest cancels handling of an effect when a newer one arrives, but each branch
        // below returns without suspending, so every effect is still applied.
        effects?.collectLatest {
            // Idle focuses the country search field, Done hides the keyboard, and Processing
            // force-clears focus; any other effect is ignored.
            when (it) {
                is ContactsScreenState.Idle -> focusRequester.requestFocus()
                is ContactsScreenState.Done -> softwareKeyboardController?.hide()
                is ContactsScreenState.Processing -> focusManager.clearFocus(true)
                else -> Unit
            }
        }
    }

    ScaffoldScreen(title = state.title.asComposableString(), content = {
        val emailState = state.emailState
        renderInput(
            emailState.inputState,
            emailState.input,
            emailState.title.asComposableString(),
            emailState.hint.asComposableString(),
            {
                // The lambda receives true on focus gained and false on focus lost, and sends a
                // different event for each.
                if (it) {
                    onEventSent(SharedInstance)
                } else {
                    onEventSent(EmailUnfocusEvent)
                }
            },
            emailState.status.asComposableString(),
            { onEventSent(EmailChangedEvent(it)) },
            options = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            actions = KeyboardActions(
                onDone = { onEventSent(IntroAction.SubmitAction) }
            )
        )

        if (state.phoneEnterState == FormState.PhoneEnterMode.NUMBER) {
            // The phone field and its hint appear only in NUMBER mode, and in any other mode
            // neither is composed.
            PhoneEnter(state = state.phoneState, onEventSent)
            InfoText(state.detailsHint.asComposableString())
        }
        Column(
            if (state.phoneEnterState == FormState.PhoneEnterMode.COUNTRY)
                Modifier
                    .alpha(1f)
                    .fillMaxWidth()
            else
                Modifier
                    .size(0.dp)
                    .alpha(0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Outside COUNTRY mode, the enclosing Column is shrunk to 0.dp and made transparent
            // instead of removed, so this search stays in composition and focusRequester remains
            // attached.
            CountrySearch(state.countryState, onEventSent, focusRequester)
        }
    }, footer = {
        PrimaryButton(
            text = state.primaryButtonText.asComposableString(),
            isEnabled = state.isPrimaryButtonEnabled,
        ) {
            // The primary button sends DismissAction, while the keyboard's Done key on every field
            // sends SubmitAction.
            onEventSent(IntroAction.DismissAction)
        }
        CancelButton(
            text = state.secondaryButtonText.asComposableString()
        ) {
            onEventSent(IntroAction.BackAction)
        }
    })
}

/**
 * Draws the country search field and, below it, one tappable row per suggestion.
 */
@Composable
private fun CountrySearch(
    state: FormState.CountryState,
    onEventSent: (event: IntroAction) -> Unit,
    focusRequester: FocusRequester,
) {
    // Focus gained sends NoOpSink and focus lost sends SilentLogger. Typed text is sent as
    // CountrySearchEvent, and status is empty, so no status line shows.
    renderSearchInput(
        state.inputState,
        state.input,
        state.title.asComposableString(),
        state.placeholder.asComposableString(),
        { if (it) onEventSent(NoOpSink) else onEventSent(SilentLogger) },
        "", {
            // Each text change is sent on as it happens, and the suggestions that come back in
            // state drive the list below.
            onEventSent(CountrySearchEvent(it))
        }, focusRequester,
        options = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        actions = KeyboardActions(
            onDone = { onEventSent(IntroAction.SubmitAction) }
        )
    )

    // With no suggestions, the option group is not composed at all.
    if (state.suggestions.isNotEmpty()) {
        OptionGroup(options = state.suggestions.map {
            @Composable {
                // The flag is joined to the name with no separator, and the prefix is shown as the
                // right-hand subtitle; a tap sends the whole suggestion object.
                CustomSuggestionItem(it.flag + it.name.asComposableString(), it.prefix) {
                    onEventSent(CountrySelectedEvent(it))
                }
            }
        })
    }
}

/**
 * A full-width row that can be tapped anywhere and is at least InputDimens.size tall.
 */
@Composable
private fun CustomSuggestionItem(title: String, subtitle: String?, onClick: () -> Unit) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = InputDimens.size),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1 the title takes all width the subtitle leaves, so a long name is cut with
        // an ellipsis while the subtitle stays whole.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1.0f),
            style = OrcaTheme.typography.inputField,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null subtitle is drawn as empty text, so rows keep the same layout with or without a
        // prefix.
        Text(
            text = subtitle ?: "",
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = OrcaTheme.typography.inputFieldStatus,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }


@Composable
private fun PhoneEnter(state: FormState.PhoneState, onEventSent: (event: IntroAction) -> Unit) {
    // The country-code slot is a tappable row, and tapping it sends PassthroughIntroAction.
    renderPhoneInput(state.inputState, state.input,
        state.title.asComposableString(),
        state.hint.asComposableString(),
        countryCodeView = {
            Row(
                Modifier.clickable(
                    onClick = { onEventSent(PassthroughIntroAction) }
                ).defaultMinSize(minHeight = InputDimens.size),
                Arrangement.End, Alignment.CenterVertically,
            ) {
                // This fixed 85.dp block aligns its contents to the end, so the flag, arrow and
                // divider stay at the same place whatever the flag's width.
                Row(
                    Modifier.width(85.dp),
                    Arrangement.End, Alignment.CenterVertically
                ) {
                    Text(
                        text = state.flag,
                        modifier = Modifier
                            .padding(top = 4.dp, end = 8.dp)
                    )
                    // The tint is white in system dark theme, and otherwise the current content
                    // color at the current content alpha.
                    Icon(
                        painter = painterResource(R.drawable.orca_ic_phone_code_arrow),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp),
                        tint = if (isSystemInDarkTheme()) Color.White else LocalContentColor.current.copy(
                            alpha = LocalContentAlpha.current
                        )
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The divider is 2.dp shorter than InputDimens.size in any state other than
                    // UNFOCUSED, and 1.dp shorter when unfocused; for a size of 56.dp that gives
                    // 54.dp versus 55.dp.
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(
                                InputDimens.size - if (state.inputState != FocusState2.UNFOCUSED)
                                    2.dp else 1.dp
                            ), color = OrcaTheme.colors.screen.dividerColor
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // The selected dialing code sits after the fixed block, in the same text style as
                // the input.
                Text(
                    text = state.selectedCode,
                    style = OrcaTheme.typography.inputField
                )
            }
        }, {
            // Gaining focus sends GuideIntroAction and losing it sends DefaultValueParser.
            if (it) onEventSent(GuideIntroAction) else onEventSent(DefaultValueParser)
        }, state.status.asComposableString(), {
            onEventSent(PhoneChangedEvent(it))
        }, options = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ), actions = KeyboardActions(
            onDone = { onEventSent(IntroAction.SubmitAction) }
        )
    )

    // Leaves 8.dp between the phone field and the hint text that ContactsDetailsScreen draws after
    // it.
    Spacer(modifier = Modifier.height(8.dp))
}
