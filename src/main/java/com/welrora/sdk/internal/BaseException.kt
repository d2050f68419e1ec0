package com.welrora.sdk.internal

/**
 * Base of the SDK's errors; a flow that finishes with an error carries one
 * ([Step.FinishWithErrorStep]).
 */
abstract class BaseException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
