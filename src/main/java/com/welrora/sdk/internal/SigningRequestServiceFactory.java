/*
 * On each get(), resolves the public service and the token function from their providers and
 * passes both to the static provideOnboardingNetworkService. That method calls the module and
 * rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the "onboarding" ProductRequestService from QesFlowModule.provideOnboardingNetworkService: the
 * public service with the onboarding token attached.
 */
public final class SigningRequestServiceFactory implements Factory<ProductRequestService> {
    private final QesFlowModule module;
    private final Provider<ProductRequestService> publicNetworkServiceProvider;
    /**
     * Supplies a function instead of a token; this factory never invokes it and only hands it to
     * the module.
     */
    private final Provider<Function0<String>> tokenProviderProvider;

    public SigningRequestServiceFactory(QesFlowModule module, Provider<ProductRequestService> publicNetworkServiceProvider, Provider<Function0<String>> tokenProviderProvider) {
        this.module = module;
        this.publicNetworkServiceProvider = publicNetworkServiceProvider;
        this.tokenProviderProvider = tokenProviderProvider;
    }

    @Override // javax.inject.Provider
    public ProductRequestService get() {
        // The two providers are asked in argument order, public service first.
        return provideOnboardingNetworkService(module, publicNetworkServiceProvider.get(), tokenProviderProvider.get());
    }

    public static SigningRequestServiceFactory create(QesFlowModule module, Provider<ProductRequestService> publicNetworkServiceProvider, Provider<Function0<String>> tokenProviderProvider) {
        return new SigningRequestServiceFactory(module, publicNetworkServiceProvider, tokenProviderProvider);
    }

    /**
     * create and this method are static, so callers can build the service from plain values
     * without a factory instance.
     */
    public static ProductRequestService provideOnboardingNetworkService(QesFlowModule module, ProductRequestService publicNetworkService, Function0<String> tokenProvider) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingNetworkService(publicNetworkService, tokenProvider));
    }
}
