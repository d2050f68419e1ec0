package com.welrora.orca.selfie

import androidx.annotation.VisibleForTesting
import com.welrora.sdk.internal.VerificationError

sealed class SelfieError(override val message: String? = null) : Throwable(message)

/**
 * API errors
 *
 */
val VerificationError.public: SelfieError
    @VisibleForTesting get() {
        // Only cancellation maps to a public error; the other variants throw IllegalStateException
        // when this property is read.
        return when (this) {
            VerificationError.CancelledError -> Canceled
            is VerificationError.PermissionsError,
            is VerificationError.Scanner,
            is VerificationError.NotSamePersonError,
            -> {
                error("$this can not be a public error!")
            }
        }
    }

/**
 * The user left the selfie flow before it was complete.
 */
public object Canceled : SelfieError()

/**
 * This is an error that happens when an unexpected error occurs.
 */
public data class Unexpected(
    val reason: String,
) : SelfieError(reason)
