package com.welrora.vision.internal

/**
 * Failures of the recorded scanner events.
 */
object Errors {
    /** No event gives the time the trimming needs. */
    object MissingTimestamp : IllegalStateException("Missing timestamp")
}
