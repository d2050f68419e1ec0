package com.welrora.sdk.internal

/**
 * Writes the opened document into the bundle the preview reads it from.
 */
internal class ActivePdfRepository(
    private val bundle: QesActivePdfBundle,
) : LocalStore {

    override fun setActivePdf(path: String, title: String) {
        bundle.activePdfPath = path
        bundle.activePdfTitle = title
    }
}
