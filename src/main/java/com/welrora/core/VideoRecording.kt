package com.welrora.core

import com.welrora.core.location.Coordinate
import java.net.URI

/**
 * A video recorded during a scan: the file's URI, the duration it was recorded for, and where it
 * was recorded, when known.
 */
data class VideoRecording(
    val url: URI,
    val duration: VideoDuration,
    val location: Coordinate? = null
)
