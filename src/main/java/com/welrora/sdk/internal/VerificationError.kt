/*
 * A sealed set of verification errors, each tagged with a short alias string. None of them passes
 * a message or cause. Scanner wraps a SelfieScannerError, and only NotSamePersonError implements
 * ErrorMarker.
 */
package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerError

sealed class VerificationError(
    message: String? = null,
    cause: Throwable? = null,
    val alias: String
) : BaseException(message, cause) {

    interface ErrorMarker

    object CancelledError : VerificationError(alias = "cancelled")

    object PermissionsError : VerificationError(alias = "permissions")

    data class Scanner(val scannerError: SelfieScannerError) :
        VerificationError(alias = "scanner")

    object NotSamePersonError : VerificationError(alias = "not_same_person"), ErrorMarker
}
