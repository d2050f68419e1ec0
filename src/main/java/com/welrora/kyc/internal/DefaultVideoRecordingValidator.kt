/*
 * Checks a recording's optional coordinates against geographic ranges, and reads the real length
 * of the file from its media metadata to compare it with the recording's duration setting.
 */
package com.welrora.kyc.internal

import android.media.MediaMetadataRetriever
import com.welrora.core.VideoDuration
import com.welrora.core.VideoRecording

class DefaultVideoRecordingValidator : VideoRecordingValidator {

    override fun hasValidLocation(videoRecording: VideoRecording) =
        videoRecording.location?.run {
            // Both ranges are inclusive, and a recording with no location passes.
            latitude in -90.0..90.0 && longitude in -180.0..180.0
        } ?: true

    override fun hasValidDuration(videoRecording: VideoRecording): Boolean =
        runCatching {
            MediaMetadataRetriever().let { retriever ->
                try {
                    retriever.setDataSource(videoRecording.url.path)
                    // Duration is in milliseconds: a DEFAULT recording of 9,999 passes and one of
                    // 10,000 fails, while settings other than DEFAULT and EXTENDED only need
                    // readable metadata.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                } finally {
                    // Runs in finally so the retriever is freed even when reading throws.
                    retriever.release()
                }
            }
        }.getOrNull()?.let { duration ->
            !(videoRecording.duration == VideoDuration.DEFAULT && duration >= 10_000) &&
                !(videoRecording.duration == VideoDuration.EXTENDED && duration >= 60_000)
        } ?: false

}
