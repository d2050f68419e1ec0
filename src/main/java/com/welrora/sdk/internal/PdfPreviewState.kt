/*
 * Holds the data for a PDF preview screen: a title, rendered page images and close-button text.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.ImageBitmap

data class PdfPreviewState(
    val title: String,
    val pdfPages: List<ImageBitmap>,
    val closeButtonText: StringResource,
) : Displayable {
    /**
     * Logs under the label State rather than the class name. The pages are printed through the
     * list's own toString.
     */
    override fun toString(): String =
        "State(title=$title, pdfPages=$pdfPages, closeButtonText=$closeButtonText)"
}
