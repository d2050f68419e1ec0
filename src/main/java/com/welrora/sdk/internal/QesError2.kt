package com.welrora.sdk.internal

import com.welrora.orca.qes.Canceled
import com.welrora.orca.qes.InvalidAccessCode
import com.welrora.orca.qes.KycRequired
import com.welrora.orca.qes.QesError
import com.welrora.orca.qes.Rejected
import com.welrora.orca.qes.TooManyAuthorizationAttempts
import com.welrora.orca.qes.TooManyResendOtpAttempts
import com.welrora.orca.qes.Unexpected

/**
 * Errors of the signing flow. Workers only fail with [WorkerError]s; the others end the flow.
 */
sealed class QesError2(override val message: String? = null) : BaseException(message) {

    /** The access code was rejected. */
    object GenericFailure : QesError2()

    /** The signature needs a KYC first. */
    object NetworkFailure : QesError2()

    /** The server rejected the signature. */
    object Timeout : QesError2()

    /** Too many wrong SMS codes. */
    object TooManyAttempts : QesError2()

    /** Too many SMS code resends. */
    sealed class ErrorKind : QesError2() {
        object LocationError : ErrorKind()
    }

    /** The user left the flow. */
    sealed class ErrorType : QesError2() {
        object UserLeft : ErrorType()
    }

    /** A worker error the flow could not recover from, at the screen [location]. */
    data class ValidationFailure(val reason: String, val location: String) : QesError2(reason) {
        companion object {
            fun fromMessage(message: String, location: String) = ValidationFailure(message, location)
        }
    }

    sealed class WorkerError(message: String? = null) : QesError2(message) {
        object Empty : WorkerError()
        object ConnectionError : WorkerError()
        object OfflineError : WorkerError()
        data class QesErrorMessage(override val message: String) : WorkerError(message)
    }

    /**
     * The public error the flow ends with.
     */
    fun toThrowable(): QesError = when (this) {
        is GenericFailure -> InvalidAccessCode
        is NetworkFailure -> KycRequired
        is Timeout -> Rejected
        is TooManyAttempts -> TooManyAuthorizationAttempts
        is ErrorKind -> TooManyResendOtpAttempts
        is ErrorType -> Canceled
        is ValidationFailure -> Unexpected("$location: $reason")
        is WorkerError -> Unexpected(message ?: javaClass.simpleName)
    }
}
