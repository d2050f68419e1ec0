package com.welrora.core.location

/**
 * A geographic position in degrees.
 */
data class Coordinate(
    val latitude: Double,
    val longitude: Double
)
