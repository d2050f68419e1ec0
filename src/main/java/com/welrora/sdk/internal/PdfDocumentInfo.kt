/*
 * Adapts a PDF bundle's active path and title into two lines of text.
 */
package com.welrora.sdk.internal

internal class PdfDocumentInfo(
    private val bundle: QesActivePdfBundle
) : TwoLineText {

    /**
     * Read on each access, so it throws IllegalStateException if the bundle's value is null at
     * that time.
     */
    override val primaryText: String
        get() = bundle.activePdfPath
            ?: throw IllegalStateException("PDF path must be present at this moment!")

    override val secondaryText: String
        get() = bundle.activePdfTitle
            ?: throw IllegalStateException("PDF title must be present at this moment!")
}
