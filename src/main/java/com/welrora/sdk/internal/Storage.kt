package com.welrora.sdk.internal

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Renders the pages of the PDF stored at a path.
 */
interface Storage {
    fun renderPages(path: String): List<ImageBitmap>
}
