/*
 * Shows a PDF preview screen built from PdfPreviewState: a header with the title, the document
 * pages, and a cancel button. The screen does not act on user input itself; back press, cancel,
 * download, share and page submissions are each reported upward as a ScreenAction2 through
 * onEventSent. Navigation flows the other way: route events collected from the events flow are
 * passed to onNavigationRequested. Rendering depends only on the state passed in, so the caller
 * owns all loading and updates.
 */
package com.welrora.sdk.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R
import kotlinx.coroutines.flow.Flow

@Composable
internal fun QesPdfRendererScreen(
    state: PdfPreviewState,
    events: Flow<ScannerNavigator>?,
    onEventSent: (event: ScreenAction2) -> Unit,
    onNavigationRequested: (navRoute: ScannerNavigator.ScannerRoute) -> Unit
) {

    // System back sends the same CloseAction as the cancel button, so the caller decides what
    // closing means rather than the back stack being popped here.
    BackHandler { onEventSent(ScreenAction2.CloseAction) }

    // Requests the initial load, then forwards navigation effects while the screen is shown
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, and LoadAction is
        // sent even when events is null.
        onEventSent(ScreenAction2.LoadAction)
        // With a null events flow the safe call skips collection entirely, so no navigation is
        // ever forwarded.
        events?.collectFlow {
            // Only ScannerRoute values are forwarded; any other ScannerNavigator value matches no
            // branch and is dropped.
            when (it) {
                is ScannerNavigator.ScannerRoute -> onNavigationRequested(it)
            }
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = OrcaTheme.colors.screen.backgroundColor,
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .systemBarsPadding()
                    .padding(scaffoldPadding),
            ) {

                Header(
                    title = state.title,
                    onEventSent = onEventSent
                )

                // weight(1f) gives the viewer all height left after the header and cancel button,
                // which keeps the button pinned at the bottom.
                DocumentViewer(
                    modifier = Modifier.weight(1f),
                    pages = state.pdfPages
                ) {
                    // Whatever value the viewer reports is wrapped unchanged in SubmitAction.
                    onEventSent(ScreenAction2.SubmitAction(it))
                }

                CancelButton(
                    text = state.closeButtonText.asComposableString(),
                    onClick = { onEventSent(ScreenAction2.CloseAction) },
                )
            }


        })
}

@Composable
private fun Header(title: String, onEventSent: (event: ScreenAction2) -> Unit) {
    val layouts = OrcaTheme.layouts

    TopBarColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = layouts.viewMargins,
                vertical = 0.dp
            )
    ) {

        Row(verticalAlignment = Alignment.Top) {
            // weight(1f, fill = false) lets a long title shrink to leave room for the icons, but a
            // short title is not stretched, so the icons follow the text directly.
            Text(
                text = title,
                color = OrcaTheme.colors.screen.headerColor,
                style = OrcaTheme.typography.screenHeader,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
            )
            // Padding is applied after clickable, so the whole 32dp square is tappable while the
            // drawn icon is 20dp (32 minus 6 on each side); the 16dp ripple radius is half of 32.
            Icon(
                painterResource(id = R.drawable.ic_orca_download),
                contentDescription = null,
                tint = OrcaTheme.colors.primary,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, radius = 16.dp),
                        onClick = {
                            onEventSent(ScreenAction2.DownloadAction)
                        },
                    )
                    .padding(6.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Same 32dp tap target and ripple as the download icon, but sends ShareAction.
            Icon(
                painterResource(id = R.drawable.ic_orca_share),
                contentDescription = null,
                tint = OrcaTheme.colors.primary,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, radius = 16.dp),
                        onClick = {
                            onEventSent(ScreenAction2.ShareAction)
                        },
                    )
                    .padding(6.dp),
            )
        }
    }
}
