package com.welrora.vision.internal

import com.welrora.core.internal.Try
import java.io.File
import java.net.URI

/**
 * Records the scan: video into a temp file (and audio beside it for VIDEO_AUDIO); stop keeps the
 * video as a result file and removes the temp files.
 */
internal class VideoRecorderControlImpl(
    private val mediaFileStore: MediaFileStore,
    private val audioRecorder: Recorder,
    private val mode: VideoRecorderControl.RecordingMode
) : VideoRecorderControl {

    override var videoRecorder: VideoRecorder? = null

    override var isRecording: Boolean = false
        private set

    override fun start(): Try<Unit> = runCatching {
        if (mode == VideoRecorderControl.RecordingMode.NONE) return@runCatching
        val recorder = videoRecorder ?: throw VisionException.RecordingFailedException(ErrorCode.RECORDING_FAILED)
        recorder.startRecording(mediaFileStore.createTempFile(MediaFileStore.MediaType.VIDEO))
        if (mode == VideoRecorderControl.RecordingMode.VIDEO_AUDIO) {
            // Without audio the video recording is undone, as nothing could stop it later.
            runCatching { audioRecorder.startRecording(mediaFileStore.createTempFile(MediaFileStore.MediaType.AUDIO)) }
                .onFailure {
                    recorder.stopRecording()
                    mediaFileStore.deleteTempFiles()
                    throw it
                }
        }
        isRecording = true
    }

    override suspend fun stop(): Try<URI> = runCatching {
        if (!isRecording) throw VisionException.RecordingFailedException(ErrorCode.RECORDING_FAILED)
        isRecording = false
        if (mode == VideoRecorderControl.RecordingMode.VIDEO_AUDIO) audioRecorder.stopRecording()
        val video: File = videoRecorder!!.stopRecording()
        val result = mediaFileStore.createResultFile(MediaFileStore.MediaType.VIDEO)
        video.copyTo(result, overwrite = true)
        mediaFileStore.deleteTempFiles()
        result.toURI()
    }
}
