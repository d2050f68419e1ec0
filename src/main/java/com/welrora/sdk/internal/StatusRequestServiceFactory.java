/*
 * Dagger factory that builds the status network service by handing the public service and a
 * token-supplying function to the module. Nothing is cached: each get() resolves both providers
 * again and returns whatever the module builds. The static create and provide methods let callers
 * either build a factory from providers or call the module directly with resolved values.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the "status" ProductRequestService from QesFlowModule.provideStatusNetworkService: the public
 * service with the status token attached.
 */
public final class StatusRequestServiceFactory implements Factory<ProductRequestService> {
    private final QesFlowModule module;
    private final Provider<ProductRequestService> publicNetworkServiceProvider;
    /**
     * Supplies a function that yields the token as a String; the function itself is passed on to
     * the module, not a token value.
     */
    private final Provider<Function0<String>> tokenProviderProvider;

    public StatusRequestServiceFactory(QesFlowModule module, Provider<ProductRequestService> publicNetworkServiceProvider, Provider<Function0<String>> tokenProviderProvider) {
        this.module = module;
        this.publicNetworkServiceProvider = publicNetworkServiceProvider;
        this.tokenProviderProvider = tokenProviderProvider;
    }

    @Override // javax.inject.Provider
    public ProductRequestService get() {
        // Both providers are queried on every call, in argument order, before the module is
        // called.
        return provideStatusNetworkService(module, publicNetworkServiceProvider.get(), tokenProviderProvider.get());
    }

    public static StatusRequestServiceFactory create(QesFlowModule module, Provider<ProductRequestService> publicNetworkServiceProvider, Provider<Function0<String>> tokenProviderProvider) {
        return new StatusRequestServiceFactory(module, publicNetworkServiceProvider, tokenProviderProvider);
    }

    /**
     * Static, so callers that already hold the values can reach the module without a factory; the
     * null check is the only thing added to the module's result.
     */
    public static ProductRequestService provideStatusNetworkService(QesFlowModule module, ProductRequestService publicNetworkService, Function0<String> tokenProvider) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideStatusNetworkService(publicNetworkService, tokenProvider));
    }
}
