/*
 * Mutable holder for the currently shown PDF's path and title, both nullable.
 */
package com.welrora.sdk.internal

internal data class QesActivePdfBundle(
    var activePdfPath: String? = null,
    var activePdfTitle: String? = null,
)
