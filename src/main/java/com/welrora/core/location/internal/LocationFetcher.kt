package com.welrora.core.location.internal

import com.welrora.core.location.Coordinate
import java.lang.ref.SoftReference

internal interface LocationFetcher {

    /**
     * The last coordinate received, or null before the first one.
     */
    var location: Coordinate?

    /**
     * Starts receiving geolocation; [success] may be called for every fix until [stop].
     */
    fun start(success: SoftReference<(Coordinate) -> Unit>, failure: (Throwable) -> Unit)

    fun stop()
}
