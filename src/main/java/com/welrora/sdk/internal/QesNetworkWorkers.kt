package com.welrora.sdk.internal

/**
 * The failure of an unsuccessful response: [QesError2.WorkerError.ConnectionError] for a server
 * error, else a message naming the [worker] and the status code.
 */
internal fun NetworkResponse.toWorkerFailure(worker: String): QesError2.WorkerError =
    if (isServerError) QesError2.WorkerError.ConnectionError
    else QesError2.WorkerError.QesErrorMessage("$worker.$statusCode")
