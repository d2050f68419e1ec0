/*
 * Dagger module built from NFC configuration supplied by the caller. It wraps that configuration
 * into one NfcSessionParams and provides it as singletons.
 */
package com.welrora.sdk.internal

import com.welrora.orca.nfc.NfcCompletionBlock
import com.welrora.orca.nfc.NfcConfig
import com.welrora.orca.nfc.NfcCustomizationConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class NfcModule(
    nfcConfig: NfcConfig,
    customizationConfig: NfcCustomizationConfig,
    completionBlock: NfcCompletionBlock,
) {
    /**
     * One object serves as both NfcHandle and NfcSessionParams, so every consumer injected with
     * either type receives the same instance.
     */
    private val controller = NfcSessionParams(
        flavor = customizationConfig.flavor,
        nfcConfig = nfcConfig,
        completionBlock = completionBlock,
    )

    @Provides
    @Singleton
    fun provideNfcHandler(): NfcHandle = controller

    @Provides
    @Singleton
    fun provideNfcSession(): NfcSessionParams = controller

    /**
     * The callback forwards results to the completionBlock held by the shared params.
     */
    @Provides
    @Singleton
    fun provideNfcRepository(): ResultCallback<Result<NfcResult>> = NfcResultCallback(controller.completionBlock)

    /**
     * The start destination is provided as the ObjectStep class, not as an instance.
     */
    @Provides
    @Singleton
    fun provideHomeDestination(): Class<out Step> = Step.ObjectStep::class.java
}
