package com.welrora.vision.internal

import java.io.File

/**
 * Records into a file between start and stop; stop gives the file written.
 */
interface Recorder {
    fun startRecording(outputFile: File)

    fun stopRecording(): File
}
