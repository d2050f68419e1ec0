package com.welrora.vision.internal

/** Signal that a manual capture was asked for */
internal data class OnTakeSnapshot(override val timestamp: Long) : ScannerEvent(timestamp)
