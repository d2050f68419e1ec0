/*
 * Dagger module that builds one SelfieMainRepository from its constructor arguments when it is
 * created. It hands out that same instance as both FlavorProvider and SelfieMainRepository, so
 * both bindings share its state. The result callback wraps the repository's completion block, and
 * the step class binding is always Step.ReviewStep.
 */
package com.welrora.sdk.internal

import com.welrora.orca.selfie.SelfieCompletionBlock
import com.welrora.orca.selfie.SelfieCustomizationConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class SelfieModule(
    selfieConfig: Unit,
    customizationConfig: SelfieCustomizationConfig,
    completionBlock: SelfieCompletionBlock
) {

    private val repository: SelfieMainRepository

    init {
        repository = SelfieMainRepository(
            customizationConfig.flavor,
            completionBlock,
            selfieConfig
        )
    }

    @Provides
    @Singleton
    fun provideSelfieController(): FlavorProvider {
        return repository
    }

    @Provides
    @Singleton
    fun provideSelfieStore(): ResultCallback<Result<NfcResult>> {
        return SelfieProductResultAdapter(repository.completionBlock)
    }

    @Singleton
    @Provides
    fun provideSelfieModuleClass(): Class<out Step> {
        return Step.ReviewStep::class.java
    }

    @Singleton
    @Provides
    fun provideSelfieComponent(): SelfieMainRepository {
        return repository
    }

}
