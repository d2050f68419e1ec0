/*
 * Records when and where a document side was captured and whether it was angled, extending
 * ScannerMetadata; location may be null.
 */
package com.welrora.vision.document

import com.welrora.core.DocumentFileSide
import com.welrora.core.location.Coordinate
import com.welrora.vision.ScannerMetadata
import java.util.Date

data class DocumentScannerStepMetadata(
    override val timestamp: Date,
    override val location: Coordinate?,
    val fileSide: DocumentFileSide,
    val isAngled: Boolean,
) : ScannerMetadata(timestamp, location)
