/*
 * Records audio into a caller-given file through one MediaRecorder, which is built with its audio
 * settings on first use. startRecording stores the file, points the recorder at it, then prepares
 * and starts it. stopRecording stops and releases that recorder and returns the stored file, so it
 * must follow a startRecording call.
 */
package com.welrora.vision.internal.camera.recording

import android.media.MediaRecorder
import com.welrora.vision.internal.ErrorCode
import com.welrora.vision.internal.Recorder
import com.welrora.vision.internal.VisionException
import java.io.File
import java.io.IOException

internal class AudioRecorder : Recorder {

    private var outputFile: File? = null

    /**
     * Lazy keeps a single MediaRecorder per AudioRecorder, created on the first getRecorder call.
     */
    private val recorderLazy: Lazy<MediaRecorder> = lazy(MediaRecorderFactory)

    @Suppress("FunctionMaxLength")
    private fun getRecorder(): MediaRecorder {
        return recorderLazy.value
    }

    override fun startRecording(outputFile: File) {
        this.outputFile = outputFile
        val recorder = getRecorder()
        recorder.apply {
            setOutputFile(outputFile.absolutePath)

            try {
                prepare()
            } catch (ignored: IOException) {
                // A failed prepare is reported and recording is not started.
                logTag(recorder)
                throw VisionException.RecordingFailedException(ErrorCode.RECORDING_FAILED)
            }
            start()
        }
    }

    override fun stopRecording(): File {
        // With no earlier startRecording the file is null, so this throws before the recorder is
        // touched.
        val file = outputFile ?: throw VisionException.RecordingFailedException(
            ErrorCode.RECORDING_FAILED
        )
        val recorder = getRecorder()
        recorder.apply {
            stop()
            release()
        }
        return file
    }

    /**
     * The calls run in the order MediaRecorder requires: audio source, then output format, then
     * encoder.
     */
    private object MediaRecorderFactory : () -> MediaRecorder {
        override fun invoke(): MediaRecorder {
            return MediaRecorder()
                .apply {
                    setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                    setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
                    logTag(this)
                }
        }
    }
}

/** Builds a log tag from the instance's class name, cut to 23 characters. */
private fun logTag(instance: Any): String {
    val javaClass = instance.javaClass
    // Anonymous class names keep their last 23 characters, so a 30-character name drops its first
    // 7; other simple names keep their first 23.
    return if (javaClass.isAnonymousClass) {
        val name = javaClass.name
        if (name.length > 23) name.substring(name.length - 23, name.length) else name
    } else {
        val name = javaClass.simpleName
        if (name.length > 23) name.substring(0, 23) else name
    }
}
