package com.welrora.sdk.internal

import com.welrora.networking.NetworkEnvironment
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Network bindings shared by the whole flow: the server's base URL for the environment and the
 * public (unauthenticated) network service built on it.
 */
@Module
internal class DataModule {

    /**
     * The base URL is a setting, read from the system property
     * `welrora.networking.<environment>.baseUrl`; Mock has no server.
     */
    @Provides
    @Singleton
    fun provideBaseUrl(networkEnvironment: NetworkEnvironment): String {
        val name = when (networkEnvironment) {
            NetworkEnvironment.Production -> "production"
            NetworkEnvironment.Sandbox -> "sandbox"
            NetworkEnvironment.Mock -> "mock"
        }
        return checkNotNull(System.getProperty("welrora.networking.$name.baseUrl")) {
            "No base URL set for the $name environment (welrora.networking.$name.baseUrl)"
        }
    }

    @Provides
    @Singleton
    @Named("public")
    fun provideNetworkService(baseUrl: String): ProductRequestService = ServiceFactory2.create(baseUrl)
}
