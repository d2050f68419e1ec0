package com.welrora.vision.internal

/**
 * Encodes the camera's frames into the output file between start and stop.
 */
interface VideoRecorder : Recorder
