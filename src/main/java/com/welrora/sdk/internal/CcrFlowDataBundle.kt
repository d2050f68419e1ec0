/*
 * Mutable holder for a selfie scan result and a location, both null until set.
 */
package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate
import com.welrora.vision.selfie.SelfieScannerResult

internal data class CcrFlowDataBundle(
    var selfieScannerResult: SelfieScannerResult? = null,
    var location: Coordinate? = null,
)
