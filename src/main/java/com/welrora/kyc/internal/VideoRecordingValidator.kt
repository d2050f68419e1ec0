/*
 * Two boolean checks on a recording: one of its location and one of its duration.
 */
package com.welrora.kyc.internal

import com.welrora.core.VideoRecording

interface VideoRecordingValidator {
    fun hasValidLocation(videoRecording: VideoRecording): Boolean
    fun hasValidDuration(videoRecording: VideoRecording): Boolean
}
