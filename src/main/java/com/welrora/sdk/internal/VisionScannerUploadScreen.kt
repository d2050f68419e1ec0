/*
 * Composes a scan upload screen through ScanUploadLayout: the scanned bitmap sits on black in the
 * body at 75% opacity, the title goes in the header with 32dp below it, and the description goes
 * in the footer, with a shared backdrop from VisionScannerUploadSingletons.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 *  Upload screen of a vision scanner: shows the scanned image, mirrored when
 *  [useDeviceReversedCamera] is set, with a title and a description.
 */
@Composable
fun VisionScannerUploadScreen(
    title: String,
    description: String,
    image: Bitmap,
    useDeviceReversedCamera: Boolean = false,
) {
    val screenStyle = OrcaTheme.colors.scanner.confirmation

    // scale(-1f, 1f) flips the image horizontally about its center to mirror it; when the flag is
    // false the modifier chain is returned unchanged.
    val imageModifier = Modifier
        .background(Color.Black).fillMaxSize()
        .run { if (useDeviceReversedCamera) scale(-1f, 1f) else this }

    // ContentScale.Fit keeps the whole bitmap visible at its aspect ratio, and the null content
    // description makes accessibility services skip the image.
    ScanUploadLayout(
        backgroundColor = screenStyle.backgroundColor,
        body = {
            Image(
                bitmap = image.asImageBitmap(),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Fit,
                alpha = 0.75f,
            )
        },
        header = { ScannerTitle(Modifier.padding(bottom = 32.dp), title) },
        backdrop = VisionScannerUploadSingletons.uploadScreenLambda,
        footer = { ScanningFooter(null, description = description) },
        weights = Pair(1.5f, 1f),
    )
}
