package com.welrora.orca.ccr

import com.welrora.sdk.internal.FlowException

sealed class CcrError(override val message: String? = null): Throwable(message)

/**
 * The when has no else branch, so each new FlowException subtype must be mapped here.
 */
internal val FlowException.`public`: CcrError
    get() {
        return when (this) {
            is FlowException.GenericFailure -> Unexpected(message.orEmpty())
            is FlowException.Cancelled -> Canceled
        }
    }
