/*
 * Shows a code-entry step of a signing flow: a title, a description, a segmented numeric code
 * input, an info line, a resend link, and confirm and cancel buttons. SignScreen reads everything
 * it draws from CodeVerificationState and reports every user action as a QesSignEvent through
 * onEventSent. It also watches an optional dialog flow to hide or reshow the keyboard and to hand
 * Confirming states to navigation. CodeInput lays a transparent TextField under a row of CodeBox
 * cells, so typing goes to the hidden field while each cell shows one character. Cell colors and
 * borders come from the FocusState2 value held in state, not from the field's real focus.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

/**
 * Stateless screen: it never changes state itself, it only emits events, so the caller must feed
 * back an updated CodeVerificationState for anything on screen to change.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SignScreen(
    state: CodeVerificationState,
    dialogState: Flow<DialogState>?,
    onEventSent: (QesSignEvent) -> Unit,
    onNavigationRequested: (navigationTo: DialogState.Confirming) -> Unit,
) {
    val keyBoardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition; the dialog handler below and
    // CodeInput must share this one instance for refocusing to reach the hidden field.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; a null flow means no dialog handling at all.
    LaunchedEffect(Unit) {
        dialogState?.collectFlow {
            when (it) {
                is DialogState.Opened -> keyBoardController?.hide()
                is DialogState.Dismissed -> {
                    // Focus returns to the hidden code field before the keyboard is shown, so the
                    // keyboard types into that field.
                    focusRequester.requestFocus()
                    keyBoardController?.show()
                }

                is DialogState.Confirming -> onNavigationRequested(it)
            }

        }
    }

    // A system back press sends the same event as the cancel button below, so both ways out are
    // handled alike.
    BackHandler {
        onEventSent(QesSignEvent.LocationScanRequested)
    }

    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            Text(
                text = state.description.asComposableString(),
                style = OrcaTheme.typography.screenMessage
            )
            Spacer(modifier = Modifier.height(20.dp))
            CodeInput(
                label = state.codeInput.title.asComposableString(),
                code = state.codeInput.input,
                errorText = state.codeInput.errorText?.let { it.asComposableString() } ?: "",
                inputState = state.codeInput.inputState,
                codeLength = state.codeInput.maxLength,
                onCodeChanged = { onEventSent(QesSignEvent.OnInputChanged(it)) },
                onFocusChanged = {
                    if (it) {
                        // Gaining focus sends CodeCleared, and losing focus sends CodeChanged, the
                        // same event the keyboard's Done action sends, so the code is submitted on
                        // blur or on Done.
                        onEventSent(QesSignEvent.CodeCleared)
                    } else {
                        onEventSent(QesSignEvent.CodeChanged)
                    }
                },
                focusRequester = focusRequester,
                keyboardActions = KeyboardActions(onDone = { onEventSent(QesSignEvent.CodeChanged) })
            )
            InfoText(text = state.info.asComposableString())
        },
        footer = {
            LinkButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .alpha(if (state.isPrimaryButtonInProgress) 0.5f else 1f),
                text = state.sendAgainSection.prefixText.asComposableString(),
                link = state.sendAgainSection.actionText.asComposableString(),
                suffix = state.sendAgainSection.counterValue?.let { "($it)" },
                enabled = if (state.isPrimaryButtonInProgress) true else state.sendAgainSection.isEnabled,
                onClick = {
                    if (state.isPrimaryButtonInProgress.not()) {
                        // While the primary action is in progress the link is forced enabled but
                        // drawn at half opacity, and this check drops the click, so no resend
                        // event is sent during confirmation.
                        onEventSent(QesSignEvent.ResendRequested)
                    }
                }
            )

            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                isLoading = state.isPrimaryButtonInProgress,
                isEnabled = state.isPrimaryButtonEnabled
            ) {
                onEventSent(QesSignEvent.ConfirmRequested)
            }

            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                enabled = state.isSecondaryButtonEnabled
            ) {
                onEventSent(QesSignEvent.LocationScanRequested)
            }
        }
    )

    // Keyed on Unit, so ScanRequested is sent only once, on first composition; later
    // recompositions do not send it again.
    LaunchedEffect(Unit) {
        onEventSent(QesSignEvent.ScanRequested)
    }
}

/**
 * Draws one label, a row of codeLength cells and a status line, with a hidden TextField underneath
 * that owns the keyboard input and focus.
 */
@Composable
private fun CodeInput(
    label: String,
    code: String,
    errorText: String = "",
    inputState: FocusState2,
    codeLength: Int,
    onCodeChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // Starts as the error color; only the ERROR branch keeps it, and every other branch overwrites
    // it, so in ERROR both border and hint use the error color.
    var borderColor = OrcaTheme.colors.inputField.errorColor
    val inactiveColor = OrcaTheme.colors.inputField.placeholderColor
    val focusedColor = OrcaTheme.colors.primary
    val backgroundColor: Color
    val textColor: Color
    val hintColor: Color
    // Each branch must assign all three vals, so a new FocusState2 value needs its own branch here
    // or the vals are left unassigned and the code will not compile.
    when (inputState) {
        FocusState2.FOCUSED -> {
            backgroundColor = OrcaTheme.colors.inputField.backgroundColor
            textColor = OrcaTheme.colors.inputField.textColor
            borderColor = focusedColor
            hintColor = borderColor
        }

        FocusState2.UNFOCUSED -> {
            backgroundColor = OrcaTheme.colors.inputField.backgroundColor
            // With no code typed, the unfocused text uses the placeholder color instead of the
            // normal text color.
            textColor = if (code.isEmpty()) inactiveColor else OrcaTheme.colors.inputField.textColor
            hintColor = OrcaTheme.colors.inputField.statusColor
            borderColor = inactiveColor
        }

        FocusState2.ERROR -> {
            backgroundColor = OrcaTheme.colors.inputField.backgroundColor
            textColor = OrcaTheme.colors.inputField.textColor
            hintColor = borderColor
        }

        FocusState2.DISABLED -> {
            backgroundColor = OrcaTheme.colors.inputField.disabledBackgroundColor
            borderColor = OrcaTheme.colors.inputField.disabledBorderColor
            textColor = OrcaTheme.colors.inputField.disabledTextColor
            hintColor = OrcaTheme.colors.inputField.statusColor
        }
    }

    // The Box stacks its children, so the Column drawn after the TextField sits on top of it and
    // covers the same area.
    Box {
        // Invisible field that receives the keyboard input; the boxes below only display it.
        TextField(
            value = code,
            onValueChange = { onCodeChanged(it.take(codeLength)) },
            modifier = Modifier
                .alpha(0f)
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .fillMaxHeight()
                .onFocusChanged { onFocusChanged(it.isFocused) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1
        )
        val verticalSpacing = 4.dp
        Column {
            Text(
                text = label,
                modifier = Modifier
                    .padding(top = verticalSpacing, bottom = verticalSpacing)
                    .fillMaxWidth(),
                color = OrcaTheme.colors.inputField.titleColor,
                textAlign = TextAlign.Start,
                style = OrcaTheme.typography.inputFieldTitle
            )
            Row {
                // One cell per position, padded with spaces: codeLength 4 and code "12" give cells
                // "1", "2", " ", " ".
                repeat(codeLength) { index ->
                    CodeBox(
                        modifier = Modifier.weight(1f),
                        char = code.getOrElse(index) { ' ' }.toString(),
                        inputState = inputState,
                        onClick = {
                            if (inputState != FocusState2.DISABLED) {
                                // Focuses the hidden field; its focus listener reports the change
                                // through the callback.
                                focusRequester.requestFocus()
                            }
                        },
                        backgroundColor = backgroundColor,
                        borderColor = borderColor,
                        textColor = textColor
                    )
                    // Spacers go only between cells, so 4 cells get 3 gaps of 6dp and no trailing
                    // gap.
                    if (index < codeLength - 1) {
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                }
            }
            // Drawn even when errorText is empty, so the status line keeps its height and the
            // layout does not shift when an error appears.
            Text(
                text = errorText,
                modifier = Modifier
                    .padding(top = verticalSpacing, bottom = verticalSpacing)
                    .fillMaxWidth(),
                color = hintColor,
                textAlign = TextAlign.End,
                style = OrcaTheme.typography.inputFieldStatus
            )
        }
    }
}

/**
 * Draws one code cell as a clickable box whose border, shadow and colors depend on inputState;
 * clicks are turned off when the state is DISABLED.
 */
@Composable
private fun CodeBox(
    modifier: Modifier = Modifier,
    char: String,
    inputState: FocusState2,
    onClick: () -> Unit,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
) {
    val minHeight = InputDimens.size
    // The border widths and corner radius are turned into pixel floats using the current density,
    // while the shadow size passed last stays in dp.
    val thinBorderWidth = with(LocalDensity.current) { 1.dp.toPx() }
    val thickBorderWidth = with(LocalDensity.current) { 2.dp.toPx() }
    val cornerRadius = with(LocalDensity.current) { OrcaTheme.layouts.cornerRadius.toPx() }

    Box(
        modifier = modifier
            .clickable(enabled = inputState != FocusState2.DISABLED, onClick = onClick)
            .defaultMinSize(minHeight = minHeight)
            .shadowedBorder(
                borderColor,
                if (inputState == FocusState2.FOCUSED) borderColor else Color.Transparent,
                backgroundColor,
                if (inputState != FocusState2.UNFOCUSED && inputState != FocusState2.DISABLED) {
                    // FOCUSED and ERROR get the 2dp border, UNFOCUSED and DISABLED the 1dp one;
                    // only FOCUSED also gets a 10dp shadow in the border color.
                    thickBorderWidth
                } else {
                    thinBorderWidth
                },
                cornerRadius,
                (if (inputState == FocusState2.FOCUSED) 10 else 0).dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // Unfilled positions show a space, so every cell keeps the same text line height.
        Text(
            text = char,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = OrcaTheme.typography.inputField.copy(color = textColor)
        )
    }
}
