/*
 * Starts a signature on the server with the device's locale, model and the caller's location, then
 * polls its status until one of four statuses appears and turns that status into a submit result.
 * Either step's failure is returned unchanged.
 */
package com.welrora.sdk.internal

import android.os.Build
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import java.util.Locale

/**
 * Starts the signature, then waits until the server asks for the selfie (Approved), rejects it
 * (Rejected2) or needs a KYC (Failed).
 */
internal class StartSignatureWorker(
    private val inputHandler: InputHandler,
    private val pollStatusWorker: Cache,
) : SignatureSubmitter {

    override suspend fun submit(input: SignatureSubmitter.Input): Result<SignatureSubmitter.SubmitResult> {
        // Language and country come from the default locale at call time, so each submission
        // reflects the current setting.
        val locale = Locale.getDefault()
        val request = StartSignatureRequest(
            deviceMetaData = StartSignatureMetadata(locale.language, locale.country, Build.MODEL ?: "", input.location),
            mobilePhoneNumber = input.mobilePhoneNumber,
        )
        // A failed start returns at once, so no polling is attempted.
        inputHandler.start(input.signatureId, request).onFailure { return Result.failure(it) }
        // Polling stops at the first status in this set.
        val status = pollStatusWorker.poll(
            Cache.Request(
                input.signatureId,
                setOf(SignatureStatus.SELFIE_REQUIRED, SignatureStatus.REJECTED, SignatureStatus.KYC_REQUIRED, SignatureStatus.ERROR),
            )
        ).getOrElse { return Result.failure(it) }.status
        // Only SELFIE_REQUIRED and REJECTED get their own results; KYC_REQUIRED, ERROR and any
        // other status all map to Failed.
        return Result.success(
            when (status) {
                SignatureStatus.SELFIE_REQUIRED -> SignatureSubmitter.SubmitResult.Approved
                SignatureStatus.REJECTED -> SignatureSubmitter.SubmitResult.Rejected2
                else -> SignatureSubmitter.SubmitResult.Failed
            }
        )
    }
}
