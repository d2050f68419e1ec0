package com.welrora.adapters.common

import com.welrora.core.VideoRecording
import org.json.JSONObject

/**
 * Builds the JSON pieces every product's reply shares.
 */
object FourthlineOutputProcessor {

    /**
     * The failure reply: {"errorCode": code, "errorDescription": message}.
     */
    fun toFailJson(code: Int, message: String): JSONObject = JSONObject().apply {
        put("errorCode", code)
        put("errorDescription", message)
    }

    /**
     * A (latitude, longitude) pair as {"latitude": …, "longitude": …}.
     */
    fun provideJsonLocation(location: Pair<Double, Double>): JSONObject = JSONObject().apply {
        put("latitude", location.first)
        put("longitude", location.second)
    }

    /**
     * The keys match the ones a video recording is read back with in KYC data: url, duration
     * (the VideoDuration name) and, when known, location.
     */
    fun provideJsonVideoRecording(videoRecording: VideoRecording): JSONObject = JSONObject().apply {
        put("url", videoRecording.url.toString())
        put("duration", videoRecording.duration.name)
        videoRecording.location?.let {
            put("location", provideJsonLocation(it.latitude to it.longitude))
        }
    }
}
