/*
 * Dagger binding that exposes the injected SelfieRepository wherever an AccountStore is requested.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal class SelfieFlowModule {

    @Provides
    fun provideSelfieRepository(selfieFlowRepository: SelfieRepository): AccountStore = selfieFlowRepository
}
