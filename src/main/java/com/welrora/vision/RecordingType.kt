package com.welrora.vision

/**
 * What a scanner records while it runs: video alone, or video with the microphone's audio.
 */
enum class RecordingType {
    VIDEO_ONLY,
    VIDEO_WITH_AUDIO
}
