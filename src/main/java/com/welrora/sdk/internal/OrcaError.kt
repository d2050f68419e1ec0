package com.welrora.sdk.internal

/**
 * Errors of the signing step that the user can retry or leave the flow on.
 */
sealed class OrcaError : BaseException() {

    sealed class ErrorType : OrcaError() {
        /** The server rejected the signature while it was being signed. */
        object SignLocationError : ErrorType()
    }
}
