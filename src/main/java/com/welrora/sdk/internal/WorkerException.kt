package com.welrora.sdk.internal

/**
 * Failure thrown inside a worker; [toWorkerError] turns it into a [QesError2.WorkerError].
 */
sealed class WorkerException(message: String? = null) : Exception(message) {
    object Empty : WorkerException()
    class Message(override val message: String) : WorkerException(message)
}
