/*
 * Builds bottom-anchored popups in Compose: InfoPopup and ErrorPopup both pass their state and
 * callbacks to PopupFrame. PopupFrame wraps PopupContentBody inside Popup. Popup draws a dimmed
 * full-screen layer and slides the content up from the bottom once it has been laid out.
 * PopupContentBody stacks an optional header, an optional body, the description and the buttons in
 * a column with rounded top corners that can be dragged vertically.
 */
package com.welrora.sdk.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Deprecated(message = "Should not be used directly, only via `ErrorPopupManager`")
@Composable
internal fun InfoPopup(
    state: PopupState,
    onPrimaryClicked: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // The body slot puts the title above the description. The header slot chooses by state type: a
    // Lottie animation for permission-rationale states, a drawable for icon states, and nothing
    // for any other state. onDismiss becomes the secondary-button callback.
    PopupFrame(
        state = state,
        onPrimaryClicked = onPrimaryClicked,
        onSecondaryClicked = onDismiss,
        body = {
            Text(
                text = state.title.asComposableString(),
                modifier = Modifier.componentName("popupTitle"),
                color = OrcaTheme.colors.popup.titleColor,
                textAlign = TextAlign.Center,
                style = OrcaTheme.typography.popupTitle,
            )
            Spacer(modifier = Modifier.height(24.dp))
        },
        header = {
            when (state) {
                is PopupState.PermissionRationalePopup -> {
                    // legacyCode is used as a raw resource id for the animation.
                    PopupAnimation(state.legacyCode)
                }

                is PopupState.IconState -> {
                    // errorCode is used as a drawable resource id.
                    PopupImage(state.errorCode)
                }

                else -> {
                    // Other states have no header content.
                }
            }
        },
    )
}

@Deprecated(message = "Should not be used directly, only via `ErrorPopupManager`")
@Composable
internal fun ErrorPopup(
    state: ErrorPopupData,
    onPrimaryClicked: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // No body is passed, so an error popup shows only the shared error-icon header, the
    // description and the buttons.
    PopupFrame(
        state = state,
        onPrimaryClicked = onPrimaryClicked,
        onSecondaryClicked = onDismiss,
        header = OrcaPopupSingletons.errorIconLambda,
    )
}

@Composable
private fun PopupContentBody(
    state: LegacyErrorPopupState,
    header: (@Composable () -> Unit)?,
    body: (@Composable () -> Unit)?,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: (() -> Unit)?,
) {
    // Modifier order matters here. enableVerticalDrag comes first, so its offset moves the whole
    // clipped and coloured sheet. Clipping comes before the background, so the background gets the
    // rounded top corners. The navigation-bar inset is added inside the horizontal margins.
    Column(
        modifier = Modifier
            .enableVerticalDrag()
            .clip(
                RoundedCornerShape(
                    topStart = OrcaTheme.layouts.popupCornerRadius,
                    topEnd = OrcaTheme.layouts.popupCornerRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .background(OrcaTheme.colors.popup.backgroundColor)
            .padding(
                horizontal = OrcaTheme.layouts.viewMargins,
                vertical = 0.dp,
            )
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))

        header?.invoke()
        // For example, an ErrorPopupData gets 16dp between the header and the body, and every
        // other state gets 24dp.
        Spacer(modifier = Modifier.height(if (state is ErrorPopupData) 16.dp else 24.dp))
        body?.invoke()

        // The message is drawn under the header and body; the 40dp gap before the buttons follows it.
        state.description.let {
            // Error popups draw the description in the popupHeader style; all other states use
            // popupMessage.
            Text(
                text = it.asAnnotatedString(),
                modifier = Modifier.componentName("popupMessage"),
                color = OrcaTheme.colors.popup.messageColor,
                textAlign = TextAlign.Center,
                style =
                    when (state) {
                        is ErrorPopupData -> OrcaTheme.typography.popupHeader
                        else -> OrcaTheme.typography.popupMessage
                    },
            )
        }

        // Gap between the message and the first button
        Spacer(modifier = Modifier.height(40.dp))
        // The primary button is always shown, and its click goes straight to onPrimaryClicked.
        PrimaryButton(text = state.primaryButtonText.asComposableString(), onClick = onPrimaryClicked)
        // A null secondaryButtonText replaces the cancel button with a spacer of InputDimens.size.
        // When the text is present but onSecondaryClicked is null, tapping the button does
        // nothing.
        state.secondaryButtonText?.let {
            CancelButton(text = it.asComposableString()) { onSecondaryClicked?.invoke() }
        } ?: Spacer(modifier = Modifier.height(InputDimens.size))
        Spacer(modifier = Modifier.height(24.dp)) // Bottom padding
    }
}

@Composable
private fun PopupFrame(
    state: LegacyErrorPopupState,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: (() -> Unit)? = null,
    body: (@Composable () -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
) {
    Popup(
        body = {
            PopupContentBody(
                state = state,
                header = header,
                body = body,
                onPrimaryClicked = onPrimaryClicked,
                onSecondaryClicked = onSecondaryClicked,
            )
        },
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Popup(body: @Composable () -> Unit) {
    DisableSystemBack()
    // show starts false and is set true after the first layout. AnimatedVisibility therefore sees
    // a false-to-true change and plays the slide-in. Starting at true would show the content with
    // no enter animation.
    val show = remember { mutableStateOf(false) }
    // The layer is 50% black and fills the screen. testTagsAsResourceId exposes the componentName
    // test tags as resource ids for UI tests. The empty click handler means tapping the dimmed
    // area does not dismiss the popup.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = false) { this.testTagsAsResourceId = true }
            .componentName("popup")
            .background(Color.Black.copy(alpha = 0.5f))
            .onGloballyPositioned {
                show.value = true
            }
            .clickableItem(onClick = {})
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pushes the popup content to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // The initial offset is the content's full height, so it rises from below its final spot.
        // The slide lasts 400ms after a 50ms delay. With ExitTransition.None, the content
        // disappears at once when it leaves composition.
        AnimatedVisibility(
            visible = show.value,
            enter = slideInVertically(
                animationSpec = tween(400, 50),
            ) { it },
            exit = ExitTransition.None,
        ) {
            body()
        }
    }
}

@Composable
private fun PopupAnimation(rawRes: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ThemedLottieAnimation(
            rawRes = rawRes,
        )
    }
}

@Composable
internal fun PopupImage(drawableRes: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No content description is given, so accessibility services skip the image.
        // ContentScale.Inside shrinks a large drawable but never enlarges a small one.
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Inside,
        )
    }
}
