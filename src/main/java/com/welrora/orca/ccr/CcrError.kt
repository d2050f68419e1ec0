package com.welrora.orca.ccr

import com.welrora.sdk.internal.FlowException

sealed class CcrError(override val message: String? = null): Throwable(message)

/**
 * The when has no else branch, so each new FlowException subtype must be mapped here.
 */
internal val FlowException.`public`: CcrError
    get() {
        return when (this) {
            is FlowException.GenericFailure -> Unexpected(message)
            is FlowException.Cancelled -> Canceled
        }
    }

/**
 * The user left the CCR flow before it was complete.
 */
public object Canceled : CcrError()

/**
 * This is an error that happens when an unexpected error occurs; reason is the failure's message,
 * null when it had none.
 */
public data class Unexpected(
    val reason: String?,
) : CcrError(reason)
