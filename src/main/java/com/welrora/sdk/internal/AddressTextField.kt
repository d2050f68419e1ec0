/*
 * Draws themed single-line text inputs with Jetpack Compose. One shared composable,
 * renderBaseInput, derives colours, stroke width and top padding from a FocusState2 value. It then
 * lays out a title, a bordered TextField row with optional leading content, and a right-aligned
 * status line. The other composables are thin wrappers that forward their arguments and fix the
 * trailing icon, the leading content or read-only mode. The caller owns both the text and the
 * focus state: edits arrive through onValueChanged and focus changes through onViewFocusChanged,
 * and the look changes only when the caller passes a new state back in.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own, so every visual choice is recomputed from state and text on each
 * recomposition. The default requester is remembered, so the same FocusRequester survives
 * recompositions. A caller that wants to move focus from code must pass its own requester, because
 * the default one cannot be reached from outside.
 */
@Composable
internal fun renderBaseInput(
    state: FocusState2,
    text: String,
    title: String,
    placeholder: String,
    trailingIcon: @Composable () -> Unit = InputViewComposables.baseTrailing(),
    leadingContent: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
    status: String,
    onViewFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit,
    requester: FocusRequester = remember { FocusRequester() },
    options: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done,
    ),
    actions: KeyboardActions = KeyboardActions(),
) {
    // Widths and radius are turned into pixels with the current density and passed on as Float
    // values. For example, 2.dp becomes 2px at density 1 and 6px at density 3.
    val density = LocalDensity.current
    val defaultStrokeWidth = with(density) { 1.dp.toPx() }
    val focusedStrokeWidth = with(density) { 2.dp.toPx() }
    val cornerRadius = with(density) { OrcaTheme.layouts.cornerRadius.toPx() }

    val colors = OrcaTheme.colors.inputField
    val border = colors.errorColor
    val border2 = colors.borderColor
    val focusAccent = OrcaTheme.colors.accent

    // These starting values are overwritten by whichever branch of the when below matches. A value
    // that a branch leaves untouched keeps its default here, as borderColor2 does in every state
    // except DISABLED.
    var textColor = colors.statusColor
    var iconColor = colors.textColor.copy(0.5f)

    var borderColor: Color = border
    var borderColor1: Color = Color.Transparent
    var borderColor2: Color = colors.borderColor
    var width: Float = defaultStrokeWidth
    // Used only when leading content is present, to pull the text field 8dp to the left.
    val negativeOffset = (-8).dp
    var topHorizontalPadding: Dp = 0.dp
    var addressTextFieldColor = colors.textColor

    // Colours, stroke width and elevation depend on the view state
    when (state) {
        // Focused uses the accent colour for the first two border colours and the status text,
        // with the thicker stroke. It is the only branch that sets a non-zero topHorizontalPadding
        // (10dp).
        FocusState2.FOCUSED -> {
            addressTextFieldColor = colors.textColor
            iconColor = colors.textColor

            borderColor = focusAccent
            borderColor1 = focusAccent
            width = focusedStrokeWidth

            textColor = focusAccent
            topHorizontalPadding = 10.dp
        }

        FocusState2.UNFOCUSED -> {
            borderColor = border2
            borderColor1 = Color.Transparent
            width = defaultStrokeWidth

            val onSurface = colors.textColor

            // addressTextFieldColor drives both the text style and the cursor colour. With empty
            // text it takes the border colour; once text is present it takes the normal text
            // colour.
            addressTextFieldColor = if (text.isEmpty()){
                border2
            } else {
                onSurface
            }
            iconColor = colors.textColor.copy(0.5f)

            textColor = colors.statusColor
        }

        // Together with enabled = false on the TextField, this state blocks focus and editing. The
        // grey comes from the disabled colours rather than from TextField's own disabled styling.
        FocusState2.DISABLED -> {
            addressTextFieldColor = colors.disabledTextColor
            iconColor = colors.textColor.copy(0.5f)

            borderColor = colors.disabledBorderColor
            borderColor1 = Color.Transparent
            // Only DISABLED replaces borderColor2. All other states keep colors.borderColor.
            borderColor2 = colors.disabledBorderColor
            width = focusedStrokeWidth

            textColor = colors.statusColor
        }

        // The error state draws the status string in the same error colour as the border, so any
        // message passed as status is shown in that colour.
        FocusState2.ERROR -> {
            addressTextFieldColor =  colors.textColor
            iconColor = colors.textColor.copy(0.5f)

            borderColor = border
            borderColor1 = Color.Transparent
            width = focusedStrokeWidth

            textColor = border
        }
    }

    // Stacks the title, the fixed-height field and the status line from top to bottom, all
    // start-aligned.
    Column(
        Modifier
            .tag("inputView")
            .background(OrcaTheme.colors.screen.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .tag("inputLabel")
                .padding(top = 4.dp, bottom = 4.dp)
                .fillMaxWidth(),
            color = colors.titleColor,
            textAlign = TextAlign.Start,
            style = OrcaTheme.typography.inputFieldTitle
        )
        // The outer Box fixes the field height to InputDimens.size, so the TextField's
        // fillMaxHeight fills exactly that height.
        Box(modifier = Modifier.fillMaxWidth().height(InputDimens.size), contentAlignment = Alignment.TopStart) {
            // The three colours, the stroke width, the corner radius and the top padding chosen in
            // the when block are all handed to the border modifier here.
            Box(Modifier.fillMaxWidth()
                .border(borderColor, borderColor1, borderColor2, width, cornerRadius, topHorizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Leading content is drawn before the field only when a caller supplies it;
                    // renderPhoneInput is the one wrapper here that does.
                    leadingContent?.let {
                        Box(contentAlignment = Alignment.TopStart) { it() }
                    }
                    // When leading content exists, the field is shifted 8dp left. offset moves the
                    // drawing without changing the measured size, so the Row's width is
                    // unaffected.
                    Box (
                        modifier = Modifier
                            .offset(
                                x = if (leadingContent != null) negativeOffset
                                else 0.dp,
                                y = 0.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Focus changes are reported as a plain Boolean, and the caller maps them
                        // to a FocusState2. readOnly is separate from enabled: spinner and
                        // calendar inputs can still gain focus but ignore typed input. All
                        // indicator colours are transparent, so the only visible outline is the
                        // custom border.
                        TextField(
                            value = text,
                            onValueChange = onValueChanged,
                            modifier = Modifier
                                .tag("inputText")
                                .focusRequester(requester)
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .onFocusChanged { onViewFocusChanged(it.isFocused) },
                            enabled = (state != FocusState2.DISABLED),
                            readOnly = readOnly,
                            textStyle = OrcaTheme.typography.inputField.copy(addressTextFieldColor),
                            placeholder = {
                                Text(text = placeholder,
                                    color = colors.placeholderColor,
                                    textAlign = TextAlign.Left,
                                    style = OrcaTheme.typography.inputFieldPlaceholder)
                            },
                            trailingIcon = trailingIcon,
                            keyboardOptions = options,
                            keyboardActions = actions,
                            singleLine = true,
                            maxLines = 1,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = Color.Transparent,
                                cursorColor = addressTextFieldColor,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                trailingIconColor = iconColor
                            )
                        )
                    }
                }
            }
        }
        // The status line is end-aligned and coloured by textColor, which follows the state. With
        // the default empty status it still takes its vertical padding.
        Text(
            text = status,
            modifier = Modifier
                .tag("inputViewStatus")
                .padding(top = 4.dp, bottom = 4.dp)
                .fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.End,
            style = OrcaTheme.typography.inputFieldStatus
        )
    }
}
/**
 * Adds the search trailing icon and forwards keyboard options and actions. Its defaults are no-op
 * callbacks and an empty status, so it can be used for display only.
 */
@Composable
internal fun renderSearchInput(
    state: FocusState2,
    text: String,
    title: String,
    placeholder: String,
    onViewFocusChanged: (Boolean) -> Unit = {},
    status: String = "",
    onValueChanged: (String) -> Unit = {},
    requester: FocusRequester = remember { FocusRequester() },
    options: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done,
    ),
    actions: KeyboardActions = KeyboardActions(),
) {

    renderBaseInput(
        state = state,
        text = text,
        title = title,
        placeholder = placeholder,
        onViewFocusChanged = onViewFocusChanged,
        onValueChanged = onValueChanged,
        trailingIcon = InputViewComposables.searchTrailing(),
        leadingContent = null,
        status = status,
        requester = requester,
        options = options,
        actions = actions
    )
}
/**
 * Omits trailingIcon, so the field keeps the base default from InputViewComposables.baseTrailing()
 * and has no leading content.
 */
@Composable
internal fun renderInput(
    state: FocusState2,
    text: String,
    title: String,
    placeholder: String,
    onViewFocusChanged: (Boolean) -> Unit = {},
    status: String = "",
    onValueChanged: (String) -> Unit = {},
    requester: FocusRequester = remember { FocusRequester() },
    options: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done,
    ),
    actions: KeyboardActions = KeyboardActions(),
) {
    renderBaseInput(
        state = state,
        text = text,
        title = title,
        placeholder = placeholder,
        onViewFocusChanged = onViewFocusChanged,
        onValueChanged = onValueChanged,
        leadingContent = null,
        status = status,
        requester = requester,
        options = options,
        actions = actions
    )
}

/**
 * Passes countryCodeView as leading content, which also triggers the 8dp leftward offset of the
 * text field in renderBaseInput.
 */
@Composable
internal fun renderPhoneInput(
    state: FocusState2,
    text: String,
    title: String,
    placeholder: String,
    countryCodeView: @Composable () -> Unit,
    onViewFocusChanged: (Boolean) -> Unit = {},
    status: String = "",
    onValueChanged: (String) -> Unit = {},
    requester: FocusRequester = remember { FocusRequester() },
     options: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done,
    ),
    actions: KeyboardActions = KeyboardActions(),
) {
    renderBaseInput(
        state = state,
        text = text,
        title = title,
        placeholder = placeholder,
        onViewFocusChanged = onViewFocusChanged,
        onValueChanged = onValueChanged,
        leadingContent = countryCodeView,
        status = status,
        requester = requester,
        options = options,
        actions = actions
    )
}
/**
 * Forces read-only mode with the spinner icon. It passes no options or actions, so the base
 * defaults apply: ImeAction.Done and empty KeyboardActions.
 */
@Composable
internal fun renderSpinnerInput(
    state: FocusState2,
    text: String,
    title: String,
    placeholder: String,
    status: String = "",
    onViewFocusChanged: (Boolean) -> Unit = {},
    onValueChanged: (String) -> Unit = {},
    requester: FocusRequester = remember { FocusRequester() },
) {
    renderBaseInput(
        state = state,
        text = text,
        title = title,
        placeholder = placeholder,
        onViewFocusChanged = onViewFocusChanged,
        onValueChanged = onValueChanged,
        trailingIcon = InputViewComposables.spinnerTrailing(),
        leadingContent = null,
        readOnly = true,
        status = status,
        requester = requester
    )
}
/**
 * Also forces read-only mode, using the calendar icon. Unlike the spinner wrapper, it forwards the
 * caller's keyboard options and actions.
 */
@Composable
internal fun renderCalendarInput(
    state: FocusState2,
    text: String,
    title: String,
    placeholder: String,
    status: String = "",
    onViewFocusChanged: (Boolean) -> Unit = {},
    onValueChanged: (String) -> Unit = {},
    requester: FocusRequester = remember { FocusRequester() },
    options: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done,
    ),
    actions: KeyboardActions = KeyboardActions(),
) {
    renderBaseInput(
        state = state,
        text = text,
        title = title,
        placeholder = placeholder,
        trailingIcon = InputViewComposables.calendarTrailing(),
        leadingContent = null,
        readOnly = true,
        status = status,
        onViewFocusChanged = onViewFocusChanged,
        onValueChanged = onValueChanged,
        requester = requester,
        options = options,
        actions = actions
    )
}
