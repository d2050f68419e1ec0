/*
 * Dagger module that builds one CcrMainRepository when the module is constructed. It returns that
 * same instance both as CcrMainRepository and as FlavorProvider, so both bindings share its state.
 * The card reader uses the repository's completionBlock, and the Step class binding is fixed to
 * DocStep.
 */
package com.welrora.sdk.internal

import com.welrora.orca.ccr.CcrCompletionBlock
import com.welrora.orca.ccr.CcrCustomizationConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class CcrModule(
    customizationConfig: CcrCustomizationConfig,
    completionBlock: CcrCompletionBlock,
) {
    private val controller = CcrMainRepository(
        flavor = customizationConfig.flavor,
        completionBlock = completionBlock,
    )

    @Provides
    @Singleton
    fun provideController(): CcrMainRepository = controller

    @Provides
    @Singleton
    fun provideNfcSession(): FlavorProvider = controller

    @Provides
    @Singleton
    fun provideCardReader(): ResultCallback<Result<NfcResult>> {
        return CcrCardReader(controller.completionBlock)
    }

    @Provides
    @Singleton
    fun provideFlavorClass(): Class<out Step> {
        return Step.DocStep::class.java
    }
}
