/*
 * One scanning step: its position, the document side it captures, and its angle and auto-detect
 * flags.
 */
package com.welrora.vision.document

import com.welrora.core.DocumentFileSide

data class DocumentScannerStep(
    val index: Int,
    val fileSide: DocumentFileSide,
    val isAngled: Boolean,
    val isAutoDetectAvailable: Boolean
)
