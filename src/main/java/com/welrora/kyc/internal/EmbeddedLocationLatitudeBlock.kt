/*
 * Writes a location's latitude through toString, so it gives the same text CoordinateLatitudeBlock
 * gives for the same coordinate.
 */
package com.welrora.kyc.internal

import com.welrora.core.location.Coordinate

/**
 * Writes the `Latitude` of an embedded file.
 */
internal class EmbeddedLocationLatitudeBlock(private val location: Coordinate) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        writeEmbeddedLatitude(writer)
    }

    private fun writeEmbeddedLatitude(writer: XmlWriter) {
        writer.text(location.latitude.toString())
    }
}
