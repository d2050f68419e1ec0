package com.welrora.sdk.internal

/**
 * Keeps the document the user opened for preview.
 */
internal interface LocalStore {
    fun setActivePdf(path: String, title: String)
}
