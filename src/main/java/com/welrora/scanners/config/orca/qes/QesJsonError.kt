package com.welrora.scanners.config.orca.qes

import com.welrora.scanners.config.orca.common.JsonError

/**
 * Errors that may occur in QES.
 */
sealed class QesJsonError private constructor(
    errorMessage: String
): JsonError(errorMessage) {

    /**
     * Represents an error indicating that the process was rejected.
     */
    object Rejected: QesJsonError("Rejected")

    /**
     * Represents an error indicating that KYC is required.
     */
    object KycRequired: QesJsonError("KycRequired")

    /**
     * Represents an error indicating that an invalid access code has been used.
     */
    object InvalidAccessCode: QesJsonError("InvalidAccessCode")

    /**
     * Represents an error indicating that too many resend attempts has been spent.
     */
    object TooManyResendOtpAttempts: QesJsonError("TooManyResendOtpAttempts")

    /**
     * Represents an error indicating that too many authorization attempts has been spent.
     */
    object TooManyAuthorizationAttempts: QesJsonError("TooManyAuthorizationAttempts")

    /**
     * Each error keeps a fixed code from 1000 to 1004. The when has no else branch, so adding a
     * subclass without a code here fails to compile.
     */
    override val errorCode: Int
        get() = when (this) {
            is Rejected -> 1000
            is KycRequired -> 1001
            is InvalidAccessCode -> 1002
            is TooManyResendOtpAttempts -> 1003
            is TooManyAuthorizationAttempts -> 1004
        }
}
