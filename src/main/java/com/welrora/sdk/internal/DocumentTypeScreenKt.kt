/*
 * Renders a document-type selection screen from a DocumentTypeState and passes each click to a
 * single onEventSent callback as an OptionAction. The main composable fills ScaffoldScreen with
 * the description, the option rows and info text, and puts a link button, a primary button and a
 * cancel button in the footer. It adds a popup only while the state holds one and sends one event
 * when it first appears.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welrora.sdk.internal.DocumentTypeState.DocumentOptionPresentation
import com.welrora.sdk.internal.OptionAction.CloseAction
import com.welrora.sdk.internal.OptionAction.HelpAction
import com.welrora.sdk.internal.OptionAction.OnOptionClicked
import com.welrora.sdk.internal.OptionAction.ReportAction
import com.welrora.sdk.internal.OptionAction.SettingsAction
import com.welrora.sdk.internal.OptionAction.ShareAction

/**
 * The link button sends CloseAction, the primary button sends HelpAction, the cancel button sends
 * SettingsAction, the popup's primary button sends ShareAction, and each option row sends
 * OnOptionClicked carrying that option's type.
 */
@Composable
internal fun showDocumentTypeScreen(
    state: DocumentTypeState,
    onEventSent: (OptionAction) -> Unit
) {
    ScaffoldScreen(
        title = state.title.asComposableString(),
        content = {
            Text(
                text = state.description.asComposableString(),
                modifier = Modifier
                    .tag("descriptionView")
                    .padding(vertical = 4.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = OrcaTheme.typography.screenMessage
            )
            Spacer(modifier = Modifier.height(4.dp))
            showDocumentTypeOptions(
                options = state.options,
                onEventSent = onEventSent
            )
            Spacer(modifier = Modifier.height(16.dp))
            InfoText(text = state.info.asComposableString())
        },
        footer = {
            Spacer(modifier = Modifier.height(8.dp))
            state.linkButton.let { button ->
                LinkButton(
                    text = button.text.asComposableString(),
                    link = button.link.asComposableString(),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    onEventSent(CloseAction)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            PrimaryButton(
                isEnabled = state.isPrimaryButtonEnabled,
                text = state.primaryButtonText.asComposableString(),
                onClick = { onEventSent(HelpAction) }
            )
            CancelButton(text = state.secondaryButtonText.asComposableString()) {
                onEventSent(SettingsAction)
            }
        },
    )

    // The popup is composed only while permissionRationalePopup is non-null, so a state update
    // that clears it removes the popup on the next recomposition.
    state.permissionRationalePopup?.also {
        InfoPopup(
            state = it,
            onPrimaryClicked = { onEventSent(ShareAction) }
        )
    }
    // The Unit key never changes, so ReportAction is sent once when the screen enters composition
    // and not on recompositions; it is sent again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(Unit) { onEventSent(ReportAction) }
}

@Composable
private fun showDocumentTypeOptions(
    options: List<DocumentOptionPresentation>,
    onEventSent: (OptionAction) -> Unit
) {
    // Test tags come from list position (listItem0, listItem1 and so on), and an empty list draws
    // no rows.
    options.forEachIndexed { index, option ->
        DocumentTypeOption(
            state = option.state,
            text = option.text.asComposableString(),
            iconRes = option.iconRes,
            onClick = { onEventSent(OnOptionClicked(option.type)) },
            modifier = Modifier.tag("listItem$index")
        )
        // This spacer follows every row, including the last, so the final option gets 8dp here
        // plus the 16dp spacer before the info text.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
