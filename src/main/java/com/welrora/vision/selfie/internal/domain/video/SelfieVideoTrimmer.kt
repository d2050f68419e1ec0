/*
 * Computes where the selfie video trim starts from scanner events, and gives the base trimmer 9900
 * ms. The start is the earliest liveness image that is not the first image taken, made relative to
 * recording start and moved 1000 ms earlier.
 */
package com.welrora.vision.selfie.internal.domain.video

import com.welrora.vision.internal.Errors
import com.welrora.vision.internal.LivenessImageEvent
import com.welrora.vision.internal.ScannerEvent
import com.welrora.vision.internal.StepsSource
import com.welrora.vision.internal.domain.video.VideoTrimmer

internal class SelfieVideoTrimmer(metadataSource: StepsSource<List<ScannerEvent>>) :
    VideoTrimmer(metadataSource, 9900L) {

    /**
     * Throws Errors.MissingTimestamp when there are no liveness events, or when every one matches
     * the first image timestamp.
     */
    private fun List<ScannerEvent>.getFirstLivenessImageTakenTimestamp(): Long {
        return filterIsInstance<LivenessImageEvent>()
                .filter { it.timestamp != getFirstImageTakenTimestamp() }
                .map { it.timestamp }.minOrNull() ?: throw Errors.MissingTimestamp
    }

    /**
     * Example: liveness images at 5000 (the first image) and 7000, with recording start at 2000,
     * give 7000 - 2000 - 1000 = 4000 ms.
     */
    override fun List<ScannerEvent>.getTrimmedVideoStartMs(): Long {
        //start one second before the first liveness image
        return getFirstLivenessImageTakenTimestamp() - recordingStartTimestamp - 1000L
    }
}
