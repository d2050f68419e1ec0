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

@Composable
internal fun SelfieIntroScreen(
    state: SelfieIntroState,
    onEventSent: (SelfieIntroEvent) -> Unit
) {
    // Back press is always intercepted while this screen is shown, and it sends the same event as
    // the secondary button.
    BackHandler(true) {
        onEventSent(SelfieIntroEvent.Success)
    }

    introScreenWithAnimation(
        state.title.asComposableString(),
        state.subtitle.asComposableString(),
        state.description.asComposableString(),
        hints = {
            HintIconBar(
                state.hints
            )
        },
        primaryButton = {
            PrimaryButton(
                text = state.primaryButtonText.asComposableString(),
                onClick = { onEventSent(SelfieIntroEvent.Loading) }
            )
        },
        secondaryButton = {
            CancelButton(
                text = state.secondaryButtonText.asComposableString(),
                onClick = { onEventSent(SelfieIntroEvent.Success) }
            )
        },
        lottieRes = R.raw.selfie_intro
    )

    // The info banner gives no dismiss callback. If info and error are both non-null, both banners
    // are drawn.
    state.info?.let { apiError ->
        Banner(
            apiError = apiError,
            onEventSent = { onEventSent(SelfieIntroEvent.Failure) },
        )
    }

    state.error?.let { apiError ->
        Banner(
            apiError = apiError,
            onEventSent = { onEventSent(SelfieIntroEvent.Empty) },
            onDismissTap = { onEventSent(SelfieIntroEvent.Cancelled) }
        )
    }

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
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
        // Every hint gets weight 1, so the row width is split evenly: three hints take a third
        // each. An empty list leaves the row empty.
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
        // The 48x32 size minus 12/4 padding on each side leaves 24x24 for the icon. With no
        // content description, only the text is announced.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp, 32.dp)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            tint = AppTheme.colors.content.accent
        )

        // The label uses 90% of its column width and is cut to two lines with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(0.9f),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.content.text,
            style = AppTheme.typography.body.copy(fontSize = 12.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
