/*
 * Device language, region, model and location; the empty companion allows companion extensions.
 */
package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate

internal data class StartSignatureMetadata(
    val language: String,
    val region: String,
    val model: String,
    val location: Coordinate
) {
    companion object
}
