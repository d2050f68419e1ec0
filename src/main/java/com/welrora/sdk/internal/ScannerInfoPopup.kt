/*
 * Compose UI for the scanner's info popup. InfoPopup lays its content into PopupSheet, which wraps
 * it in Popup and gives it the shared sheet look. The texts come from the state's TextResources,
 * and both clicks go straight to the caller's callbacks. The description and the secondary button
 * are optional and are left out when null.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The scanner's info popup in the SDK's popup sheet: its animation, title, description and
 * buttons. A popup without [ScanningState.Popup.InfoPopupState.secondaryButtonText]
 * shows only the primary button.
 */
@Composable
internal fun InfoPopup(
    state: ScanningState.Popup.InfoPopupState,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
) {
    PopupSheet {
        ThemedLottieAnimation(rawRes = state.animation)
        // A fixed 24dp gap separates the animation from the title, and a 40dp gap comes before the
        // buttons.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = state.title.asComposableString(),
            modifier = Modifier.withTag("popupTitle"),
            color = OrcaTheme.colors.popup.titleColor,
            textAlign = TextAlign.Center,
            style = OrcaTheme.typography.popupTitle,
        )
        // Without a description, the title is followed directly by the 40dp spacer.
        state.description?.let {
            Text(
                text = it.asComposableString(),
                modifier = Modifier.withTag("popupMessage"),
                color = OrcaTheme.colors.popup.messageColor,
                textAlign = TextAlign.Center,
                style = OrcaTheme.typography.popupMessage,
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        PrimaryButton(text = state.primaryButtonText.asComposableString(), onClick = onClickPrimary)
        // When the secondary text is null there is no second button, so onClickSecondary can never
        // fire.
        state.secondaryButtonText?.let {
            CancelButton(text = it.asComposableString(), onClick = onClickSecondary)
        }
    }
}

/**
 * The SDK's popup sheet: a column with rounded top corners at the bottom of the screen, its
 * [content] centred.
 */
@Composable
internal fun PopupSheet(content: @Composable ColumnScope.() -> Unit) {
    Popup {
        // Only the top corners are rounded, using the theme radius. Horizontal padding comes from
        // the theme's view margins, and vertical padding is a fixed 24dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    OrcaTheme.colors.popup.backgroundColor,
                    RoundedCornerShape(topStart = OrcaTheme.layouts.popupCornerRadius, topEnd = OrcaTheme.layouts.popupCornerRadius),
                )
                .padding(horizontal = OrcaTheme.layouts.viewMargins, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}
