/*
 * Controls a replaceable VideoRecorder. start reports its outcome as a Try, and the suspending
 * stop returns a Try holding a URI.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.Try
import java.net.URI

internal interface VideoRecorderControl {

    enum class RecordingMode {
        NONE,
        VIDEO,
        VIDEO_AUDIO
    }

    var videoRecorder: VideoRecorder?

    val isRecording: Boolean

    fun start(): Try<Unit>

    suspend fun stop(): Try<URI>
}
