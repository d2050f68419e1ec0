package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate

/**
 * Holds the location found by the location step; null until one is stored.
 */
internal interface Locale2 {
    var location: Coordinate?
}
