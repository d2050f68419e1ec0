/*
 * Provides Dagger bindings in which every service but one is a wrapper built around a single fixed
 * Result.success value: a valid access code, a PENDING status, and success, approval or completion
 * for signing, submission, coordination, document signing and OTP. No @Provides method has a scope
 * annotation, so Dagger calls each one again for every injection. Only the signature details
 * source depends on input, the Context.
 */
package com.welrora.sdk.internal

import android.content.Context
import dagger.Module
import dagger.Provides
import java.util.UUID
import kotlin.Result

@Module
internal class InitialStateModule {

    /**
     * The third token part is a fresh random UUID each time this binding is provided; the other
     * two are fixed strings.
     */
    @Provides
    fun provideAccessCodeValidator(): AccessCodeValidator = DelayedAccessCodeValidator(
        Result.success(
            AccessCodeValidator.ValidateAccessCodeResult.Valid(
                SignatureToken(
                    "onboardingToken",
                    "statusToken",
                    UUID.randomUUID().toString()
                )
            )
        )
    )

    @Provides
    fun provideSignatureStatusService(): SignatureStatusService = DelayedStubResponder(
        Result.success(
            SignatureStatusService.SignatureStatusOutput(SignatureStatusService.SignatureStatus.PENDING)
        )
    )

    @Provides
    fun provideSignatureService(): SignatureService = DelayedSignatureService(
        Result.success(
            SignatureService.SignatureResult.Success
        ))

    @Provides
    fun provideSignatureSubmitter(): SignatureSubmitter = DelayedResult(
        Result.success(
            SignatureSubmitter.SubmitResult.Approved
        )
    )

    @Provides
    fun provideCoordinator(): Coordinator = DelayedCoordinator(
        Result.success(
            Coordinator.Result.Success
        )
    )

    @Provides
    fun provideDocumentSigner(): DocumentSigner = DelayedResult2(
        Result.success(DocumentSigner.SigningOutcome.Completed)
    )

    @Provides
    fun provideOtpVerifier(): OtpVerifier = DelayedResultProvider(
        Result.success(OtpVerifier.VerifyResult.Verified)
    )

    @Provides
    fun provideSignatureDetailsSource(context: Context): SignatureDetailsSource =
        SignatureDetailsSourceProvider.create(context)
}
