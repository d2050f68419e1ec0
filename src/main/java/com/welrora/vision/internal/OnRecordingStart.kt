package com.welrora.vision.internal

/** Signal that recording has started */
internal data class OnRecordingStart(override val timestamp: Long) : ScannerEvent(timestamp)
