package com.welrora.vision.internal

/**
 * A text detector: reads a frame and gives what it recognised; close releases the detector.
 */
internal interface ScreenEffect {
    suspend fun detect(frame: Frame): List<RecognitionResult>

    fun close()
}
