package com.welrora.vision.internal.domain.video

import com.welrora.vision.internal.Errors
import com.welrora.vision.internal.LivenessImageEvent
import com.welrora.vision.internal.ScannerEvent
import com.welrora.vision.internal.StepsSource
import com.welrora.vision.internal.OnRecordingStart

/**
 * Works out which part of the recording to keep from the scan's events: maxDurationMs from the
 * start a subclass picks.
 */
internal abstract class VideoTrimmer(
    private val metadataSource: StepsSource<List<ScannerEvent>>,
    private val maxDurationMs: Long
) {
    protected abstract fun List<ScannerEvent>.getTrimmedVideoStartMs(): Long

    protected val List<ScannerEvent>.recordingStartTimestamp: Long
        get() = filterIsInstance<OnRecordingStart>().firstOrNull()?.timestamp ?: throw Errors.MissingTimestamp

    protected fun List<ScannerEvent>.getFirstImageTakenTimestamp(): Long =
        filterIsInstance<LivenessImageEvent>().minOfOrNull { it.timestamp } ?: throw Errors.MissingTimestamp

    /**
     * Start and end of the part to keep, in ms from the recording's start; the start is never
     * before 0.
     */
    fun trimRange(): LongRange {
        val start = metadataSource.get().getTrimmedVideoStartMs().coerceAtLeast(0L)
        return start..(start + maxDurationMs)
    }
}
