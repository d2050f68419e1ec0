/*
 * Writes a coordinate's longitude as text through toString, with no rounding or formatting applied
 * here.
 */
package com.welrora.kyc.internal

import com.welrora.core.location.Coordinate

/**
 * Writes `Longitude`.
 */
internal class CoordinateLongitudeBlock(private val coordinate: Coordinate) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeLongitude(writer)
    }

    private fun writeLongitude(writer: XmlWriter) {
        writer.text(coordinate.longitude.toString())
    }
}
