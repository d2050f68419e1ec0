package com.welrora.vision.internal

/**
 * Maps what made a scan fail to the scanner's public error.
 */
fun interface SelfieErrorReporter<ERROR> {
    fun map(error: Throwable): ERROR
}
