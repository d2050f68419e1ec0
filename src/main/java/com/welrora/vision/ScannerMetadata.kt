package com.welrora.vision

import com.welrora.core.location.Coordinate
import java.util.Date

/**
 * When a capture was taken and where, if a location was known; subclasses add step details.
 */
open class ScannerMetadata(
    open val timestamp: Date,
    open val location: Coordinate?
)
