package com.welrora.sdk.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The [ScanPopupContent] in the SDK's popup sheet, one instruction (its image, title and
 * description) at a time: each shown is reported to [onOptionViewed] with its index and the number
 * of instructions. The primary button goes on to the next instruction and, on the last, calls
 * [onDismiss]; the secondary one calls [onNotNow].
 */
@Composable
internal fun InfoPopupLayout(
    state: ScanPopupContent,
    onDismiss: () -> Unit,
    onNotNow: () -> Unit,
    onOptionViewed: (Int, Int) -> Unit,
) {
    var index by remember { mutableStateOf(0) }
    LaunchedEffect(index) { onOptionViewed(index, state.instructions.size) }
    PopupSheet {
        Text(
            text = state.title.asComposableString(),
            color = OrcaTheme.colors.popup.titleColor,
            textAlign = TextAlign.Center,
            style = OrcaTheme.typography.popupTitle,
        )
        Spacer(modifier = Modifier.height(24.dp))
        val step = state.instructions[index]
        Image(painter = painterResource(step.imageRes), contentDescription = null)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = step.title.asComposableString(),
            color = OrcaTheme.colors.popup.titleColor,
            textAlign = TextAlign.Center,
            style = OrcaTheme.typography.popupMessage,
        )
        Text(
            text = step.description.asComposableString(),
            color = OrcaTheme.colors.popup.messageColor,
            textAlign = TextAlign.Center,
            style = OrcaTheme.typography.popupMessage,
        )
        Spacer(modifier = Modifier.height(40.dp))
        PrimaryButton(text = state.primaryButtonText.asComposableString()) {
            if (index < state.instructions.lastIndex) index++ else onDismiss()
        }
        CancelButton(text = state.secondaryButtonText.asComposableString(), onClick = onNotNow)
    }
}
