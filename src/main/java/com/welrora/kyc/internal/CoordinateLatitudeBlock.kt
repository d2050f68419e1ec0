/*
 * Writes a coordinate's latitude as text through toString, with no rounding or formatting applied
 * here.
 */
package com.welrora.kyc.internal

import com.welrora.core.location.Coordinate

/**
 * Writes `Latitude`.
 */
internal class CoordinateLatitudeBlock(private val coordinate: Coordinate) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeLatitude(writer)
    }

    private fun writeLatitude(writer: XmlWriter) {
        writer.text(coordinate.latitude.toString())
    }
}
