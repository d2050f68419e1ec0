package com.welrora.vision.internal.domain.video

import com.welrora.vision.internal.Errors
import com.welrora.vision.internal.LivenessImageEvent
import com.welrora.vision.internal.ScannerEvent
import com.welrora.vision.internal.StepsSource
import com.welrora.vision.internal.OnRecordingStart

/**
 * The part of the recording to keep, maxDurationMs from the start a subclass picks out of the
 * scan's events (metadataSource).
 */
internal abstract class VideoTrimmer(
    metadataSource: StepsSource<List<ScannerEvent>>,
    maxDurationMs: Long
) {
    protected abstract fun List<ScannerEvent>.getTrimmedVideoStartMs(): Long

    protected val List<ScannerEvent>.recordingStartTimestamp: Long
        get() = filterIsInstance<OnRecordingStart>().firstOrNull()?.timestamp ?: throw Errors.MissingTimestamp

    protected fun List<ScannerEvent>.getFirstImageTakenTimestamp(): Long =
        filterIsInstance<LivenessImageEvent>().minOfOrNull { it.timestamp } ?: throw Errors.MissingTimestamp
}
