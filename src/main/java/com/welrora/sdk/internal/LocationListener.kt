/*
 * Declares a DocumentScope extension callback that receives a coordinate to show.
 */
package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate

internal interface LocationListener {

    fun DocumentScope.showLocation(location: Coordinate)
}
