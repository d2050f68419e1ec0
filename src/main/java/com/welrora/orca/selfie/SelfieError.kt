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
            is VerificationError.ScannerError,
            is VerificationError.ErrorMarker,
            -> {
                error("$this can not be a public error!")
            }
        }
    }
