package com.welrora.vision.internal

/**
 * Takes intermediate pipeline results for the debug overlay.
 */
fun interface DebugInteractor<T> {
    fun consume(value: T)
}
