package com.welrora.sdk.internal

import com.welrora.kyc.Attachment
import dagger.Module
import dagger.Provides

/**
 * The selfie the KYC selfie step fills.
 */
@Module
internal class SelfieAttachmentModule {

    /**
     * Stores a new empty selfie on kycInfo when none is set, so the scan fills the instance the
     * result carries.
     */
    @Provides
    fun provideSelfie(config: KycFlowConfig): Attachment.Selfie =
        config.kycInfo.selfie ?: Attachment.Selfie().also { config.kycInfo.selfie = it }
}
