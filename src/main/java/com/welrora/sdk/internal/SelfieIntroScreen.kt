/*
 * Renders the selfie introduction step in Compose and supplies its starting state. The
 * SelfieIntroScreen composable draws a SelfieIntroState and turns every user action into a
 * SelfieIntroEvent passed to onEventSent; it holds no state of its own. The SelfieIntroScreen
 * class builds the first state. Its cameraPermissionDialog reducer fills the info field, which the
 * composable then shows as a popup.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrora.sdk.R

/**
 * Draws the intro layout with a hint row and two buttons, plus one popup for each non-null info or
 * error field. If both fields are set, both popups are composed.
 */
@Composable
internal fun SelfieIntroScreen(
    state: SelfieIntroState,
    onEventSent: (SelfieIntroEvent) -> Unit
) {
    // Back presses are always intercepted and send Success, the same event as the cancel button.
    BackHandler(true) {
        onEventSent(SelfieIntroEvent.Success)
    }

    // Title, subtitle and description are passed by position. The hint row, start button and
    // cancel button fill the header, middle and footer slots.
    introScreenWithAnimation(
        state.title.asComposableString(),
        state.subtitle.asComposableString(),
        state.description.asComposableString(),
        header = {
            HintIconBar(
                state.hints
            )
        },
        middle = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                onClick = { onEventSent(SelfieIntroEvent.Loading) }
            )
        },
        footer = {
            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(SelfieIntroEvent.Success) }
            )
        },
        animationRes = R.raw.selfie_intro
    )

    // The info popup appears only while state.info is non-null, for example after
    // cameraPermissionDialog has been applied. Its primary action sends Failure, and no dismiss
    // callback is given here.
    state.info?.let { apiError ->
        InfoPopup(
            state = apiError,
            onPrimaryClicked = { onEventSent(SelfieIntroEvent.Failure) },
        )
    }

    // The primary action sends Empty and dismissing sends Cancelled, so the caller can tell the
    // two apart.
    state.error?.let { apiError ->
        ErrorPopup(
            state = apiError,
            onPrimaryClicked = { onEventSent(SelfieIntroEvent.Empty) },
            onDismiss = { onEventSent(SelfieIntroEvent.Cancelled) }
        )
    }

    // The Unit key makes this run once each time the screen enters composition, not on
    // recomposition, so Idle is sent once per appearance.
    LaunchedEffect(Unit) {
        onEventSent(SelfieIntroEvent.Idle)
    }
}


@Composable
private fun HintIconBar(hints: List<SelfieIntroState.HintItem>) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every hint gets weight 1f, so the row is split evenly. With the three default hints,
        // each takes a third. An empty list leaves the row blank.
        hints.forEach { hint ->
            HintIcon(
                modifier = Modifier.weight(1f),
                text = hint.text.asComposableString(),
                icon = hint.icon
            )
        }
    }
}

@Composable
private fun HintIcon(modifier: Modifier = Modifier, text: String, @DrawableRes icon: Int) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied inside the 48×32 dp box, which leaves 24×24 dp for the icon (48−2·12,
        // 32−2·4).
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp, 32.dp)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            tint = OrcaTheme.colors.accent
        )

        // Text uses 90% of its column and is cut with an ellipsis after two lines.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(0.9f),
            textAlign = TextAlign.Center,
            color = OrcaTheme.colors.screen.messageColor,
            style = OrcaTheme.typography.hintText.copy(fontSize = 12.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * The header argument becomes the state's title and the title argument becomes its subtitle. Only
 * these two and the back-button text can be overridden.
 */
internal class SelfieIntroScreen(
    private val header: Int = R.string.step_selfie_intro_header,
    private val title: Int = R.string.step_selfie_intro_title,
    private val secondaryButtonText: Int = R.string.shared_button_back
) : InitialStateProvider<SelfieIntroState> {

    /**
     * Each call builds a new state with three fixed hints and does not set info or error.
     */
    override fun getInitialState(): SelfieIntroState =
        SelfieIntroState(
            title = TextResource.localised(header),
            subtitle = TextResource.localised(title),
            description = TextResource.localised(R.string.step_selfie_intro_message),
            hints = listOf(
                SelfieIntroState.HintItem(
                    TextResource.localised(R.string.step_selfie_intro_message_light),
                    R.drawable.orca_ic_check_sun
                ),
                SelfieIntroState.HintItem(
                    TextResource.localised(R.string.step_selfie_intro_message_face),
                    R.drawable.orca_ic_face
                ),
                SelfieIntroState.HintItem(
                    TextResource.localised(R.string.step_selfie_intro_message_eyes),
                    R.drawable.orca_ic_eyes_visible
                )
            ),
            primaryButtonText = TextResource.localised(R.string.shared_button_start),
            secondaryButtonText = TextResource.localised(secondaryButtonText)
        )

    /**
     * Looked up once per instance and reused by every dialog the reducer produces.
     */
    val cameraMessage = TextResource.localised(R.string.shared_dialog_permission_camera_message)
    /**
     * Returns a reducer that copies the given state with only info replaced, so the screen then
     * shows the camera-permission popup.
     */
    fun cameraPermissionDialog(): (SelfieIntroState) -> SelfieIntroState = {
        it.copy(
            info = SelfieIntroState.ErrorMessage(
                animation = R.raw.orca_img_permission_camera,
                title = TextResource.localised(R.string.shared_dialog_permission_camera_header),
                description = cameraMessage,
                primaryButtonText = TextResource.localised(R.string.shared_button_understood)
            ),
        )
    }
}
