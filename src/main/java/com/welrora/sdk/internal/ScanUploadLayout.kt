/*
 * Lays out the scan and upload screen layers in one Box, each drawn on top of the one before: an
 * optional backdrop, an optional close button in the top-right corner, an optional white title
 * bar, and then a column holding the header, body and footer. The body and footer share the
 * column's leftover height by the given weight pair. Leaving header, title or onClose null skips
 * that layer entirely.
 */
package com.welrora.sdk.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.welrora.sdk.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ScanUploadLayout(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    title: String? = null,
    backdrop: (@Composable () -> Unit)? = null,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    body: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onClose: (() -> Unit)? = null,
    weights: Pair<Float, Float> = Pair(1f, 1f)
) {
    // Setting testTagsAsResourceId exposes the test tags inside this tree as resource IDs, so UI
    // automation tools can find elements such as "closeButton".
    Box(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .background(backgroundColor),
    ) {
        backdrop?.invoke()
        if (onClose != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopEnd,
            ) {
                IconButton(onClick = onClose, modifier = Modifier.withTestTag("closeButton")) {
                    Icon(painterResource(R.drawable.orca_ic_close), stringResource(R.string.shared_button_cancel), tint = Color.White)
                }
            }
        }
        if (title != null) {
            TopBar(
                modifier = Modifier
                    .padding(start = 32.dp, top = 32.dp, end = 48.dp)
                    .fillMaxWidth(),
                titleText = title,
                color = Color.White,
            )
        }
        // The column starts lower (156.dp) when there is no header, which pushes the body down
        // into the space a header would use; with a header it starts at 80.dp, below the title
        // area.
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .padding(
                    top = if (header != null) 80.dp else 156.dp,
                    bottom = OrcaTheme.layouts.viewMargins,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            if (header != null) {
                header(this)
            }
            // The weights split the column height that the header does not use. For example,
            // weights (2f, 1f) give the body two thirds of that height and the footer one third.
            Box(
                modifier = Modifier.weight(weights.first),
                contentAlignment = Alignment.Center
            ) {
                body()
            }
            Box(
                modifier = Modifier.weight(weights.second),
            ) {
                footer()
            }
        }
    }
}
