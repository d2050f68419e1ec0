/*
 * Chains two steps behind the OtpVerifier interface. The wrapped verifier runs first, and only a
 * Verified result leads to a status poll through Cache for the same signatureId. A failure or any
 * other result type is returned unchanged.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus

/**
 * Runs the user confirmation worker and, when it reports a confirmation,
 * polls the signature status and maps it to the confirmation result.
 */
internal class ConfirmationWithPollingWorker(
    private val userConfirmationWorker: OtpVerifier,
    private val pollStatusWorker: Cache
): OtpVerifier {

    override suspend fun verify(input: OtpVerifier.VerifyInput): Result<OtpVerifier.VerifyResult> {
        val userResult = userConfirmationWorker.verify(input)
        // A failed confirmation is returned as it is, so no poll is made.
        if (userResult.isFailure) {
            return userResult
        }
        return when (val result = userResult.getOrThrow()) {
            is OtpVerifier.VerifyResult.Verified -> runCatching {
                // Polls with a set of four statuses; runCatching turns a poll failure (via
                // getOrThrow) or the error thrown below into a failed Result instead of an
                // exception.
                val pollResult = pollStatusWorker.poll(
                    Cache.Request(
                        input.signatureId,
                        setOf(
                            SignatureStatus.SIGNED,
                            SignatureStatus.PENDING_VERIFICATION,
                            SignatureStatus.INVALID_SIGNATURE,
                            SignatureStatus.ERROR
                        )
                    )
                ).getOrThrow()
                when (pollResult.status) {
                    // SIGNED and PENDING_VERIFICATION both count as confirmed. Any other status,
                    // for example ERROR, fails with a message key built from toLowerName() of that
                    // status.
                    SignatureStatus.SIGNED,
                    SignatureStatus.PENDING_VERIFICATION -> OtpVerifier.VerifyResult.Verified
                    else -> throw QesError2.WorkerError.QesErrorMessage("QesUserConfirmationWithConfirmationWorker.${pollResult.status.toLowerName()}")
                }
            }
            else -> Result.success(result)
        }
    }
}
