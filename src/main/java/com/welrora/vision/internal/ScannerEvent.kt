package com.welrora.vision.internal

/**
 * Something that happened during a scan, at a time in milliseconds.
 */
internal abstract class ScannerEvent(open val timestamp: Long)
