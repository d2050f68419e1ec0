/*
 * Serializable record of a recorded video: its URI, its duration and an optional capture location.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.welrora.core.VideoDuration
import com.google.gson.annotations.SerializedName
import java.net.URI

data class VideoRecordingModel(
    @SerializedName("url")
    var url: URI,
    @SerializedName("duration")
    var duration: VideoDuration,
    @SerializedName("location")
    var location: CoordinateModel? = null
)
