package com.welrora.core

import android.os.Build
import com.welrora.core.location.Coordinate
import java.util.Locale

/**
 * Facts about the device a check runs on. All but the location default to the running device;
 * the location is set once a position is known.
 */
class DeviceMetadata(
    coordinate: Coordinate? = null,
    val ipAddress: String? = null,
    val language: String = Locale.getDefault().language,
    val region: String = Locale.getDefault().country,
    val model: String = Build.MODEL,
    val osVersion: String = Build.VERSION.RELEASE,
    val sdkVersion: String = SDK_VERSION,
    /**
     * True when the system is built with test keys, the usual trace of a rooted or custom build.
     */
    val osCompromised: Boolean = Build.TAGS?.contains("test-keys") == true
) {
    private var coordinate: Coordinate? = coordinate

    val location: Coordinate? get() = coordinate

    fun setLocation(value: Coordinate?) {
        coordinate = value
    }

    companion object {
        /**
         * The version of this SDK, reported with the metadata.
         */
        const val SDK_VERSION = "1.0.0"
    }
}
