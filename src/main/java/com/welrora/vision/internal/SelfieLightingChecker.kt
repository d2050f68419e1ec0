package com.welrora.vision.internal

import android.media.Image

/**
 * Whether a frame has enough light to be taken: the mean of a sample of its luma plane reaches
 * MIN_LUMA. Dark frames are skipped.
 */
internal class SelfieLightingChecker : MrzExtractionStep<Image, Boolean> {
    override suspend fun process(input: Image): Boolean {
        val plane = input.planes[0]
        val buffer = plane.buffer
        var sum = 0L
        var count = 0
        for (y in 0 until input.height step SAMPLE_STEP) {
            for (x in 0 until input.width step SAMPLE_STEP) {
                sum += buffer.get(y * plane.rowStride + x * plane.pixelStride).toInt() and 0xFF
                count++
            }
        }
        return count > 0 && sum / count >= MIN_LUMA
    }

    private companion object {
        const val SAMPLE_STEP = 4
        const val MIN_LUMA = 40
    }
}
