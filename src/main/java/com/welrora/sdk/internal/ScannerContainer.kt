package com.welrora.sdk.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.welrora.sdk.R

/**
 * A scanner screen's frame: header, body and footer from top to bottom, the body taking the
 * space left, and the close button at the top end. Clear mode (while a capture is being cropped)
 * shows the body only.
 */
@Composable
internal fun ScannerContainer(
    isClearMode: Boolean,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onClose: () -> Unit
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (!isClearMode) header()
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                body()
            }
            if (!isClearMode) footer()
        }
        if (!isClearMode) {
            IconButton(
                modifier = Modifier.align(Alignment.TopEnd).componentName("closeButton"),
                onClick = onClose
            ) {
                Icon(painter = painterResource(id = R.drawable.orca_ic_close), contentDescription = null, tint = Color.White)
            }
        }
    }
}
