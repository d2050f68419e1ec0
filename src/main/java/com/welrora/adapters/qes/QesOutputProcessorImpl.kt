/*
 * Turns the outcome of a QES step into adapter output: success gives an empty string, and failure
 * is rethrown as a JSON error. Each QesError case maps to a matching QesJsonError or
 * CommonJsonError, and any other throwable becomes CommonJsonError.Unexpected carrying its text,
 * so callers act on caught errors rather than on the returned value.
 */
package com.welrora.adapters.qes

import com.welrora.orca.qes.Canceled
import com.welrora.orca.qes.InvalidAccessCode
import com.welrora.orca.qes.KycRequired
import com.welrora.orca.qes.QesError
import com.welrora.orca.qes.Rejected
import com.welrora.orca.qes.TooManyAuthorizationAttempts
import com.welrora.orca.qes.TooManyResendOtpAttempts
import com.welrora.orca.qes.Unexpected
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.qes.QesJsonError

class QesOutputProcessorImpl : QesOutputProcessor {
    override fun handle(qesResult: Result<Unit>): String {
        // The return inside the inline onSuccess lambda exits handle itself, so onFailure is never
        // reached for a success.
        qesResult.onSuccess {
            return ""
        }.onFailure {
            if (it is QesError) {
                // The when has no else branch, so a new QesError case stops compilation until it
                // is mapped here.
                throw when (it) {
                    is Canceled -> CommonJsonError.UserCanceled
                    is InvalidAccessCode -> QesJsonError.InvalidAccessCode
                    is KycRequired -> QesJsonError.KycRequired
                    is Rejected -> QesJsonError.Rejected
                    is TooManyAuthorizationAttempts -> QesJsonError.TooManyAuthorizationAttempts
                    is TooManyResendOtpAttempts -> QesJsonError.TooManyResendOtpAttempts
                    is Unexpected -> CommonJsonError.Unexpected(it.reason)
                }
            } else {
                throw CommonJsonError.Unexpected("QES finished with error which is not QesError: $it")
            }
        }
        // Both branches above return or throw, but the compiler cannot see that through the
        // lambdas and still needs this line.
        return ""
    }
}
