/*
 * Exposes the network environment from the flow parameters' configuration as a singleton binding
 * for the component.
 */
package com.welrora.sdk.internal

import com.welrora.networking.NetworkEnvironment
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class NetworkModule {

    @Provides
    @Singleton
    fun provideNetworkEnvironment(mainRepository: QesFlowParams): NetworkEnvironment {
        return mainRepository.qesConfig.networkEnvironment
    }
}
