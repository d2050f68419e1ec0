/*
 * Exposes a read-write location property that reads from and writes through to the injected
 * DeviceMetadata, holding no copy itself.
 */
package com.welrora.sdk.internal

import com.welrora.core.DeviceMetadata
import com.welrora.core.location.Coordinate

import javax.inject.Inject

internal class DeviceLocationSource @Inject constructor(
    private var metadata: DeviceMetadata,
) : Locale2 {
    override var location: Coordinate?
        get() = metadata.location
        set(value) = metadata.setLocation(value)
}
