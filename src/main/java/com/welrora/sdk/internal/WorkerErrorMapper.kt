package com.welrora.sdk.internal

/**
 * Maps any throwable to a worker error: worker errors pass unchanged, worker exceptions map by
 * kind, and anything else keeps its message or gets a fallback.
 */
fun Throwable.toWorkerError(): QesError2.WorkerError = when (this) {
    is QesError2.WorkerError -> this
    is WorkerException -> when (this) {
        is WorkerException.Empty -> QesError2.WorkerError.Empty
        is WorkerException.Message -> QesError2.WorkerError.QesErrorMessage(message)
    }
    else -> QesError2.WorkerError.QesErrorMessage(
        message = message ?: "Can't find a message in `Throwable.toWorkerError`"
    )
}
