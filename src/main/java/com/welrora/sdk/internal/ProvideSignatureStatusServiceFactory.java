/*
 * Exposes a SignatureStatusService to the graph. get() resolves a ProductRequestService and passes
 * it, with the held CredentialModule, to the static provideSignatureStatusService, which calls
 * createSignatureStatusService and rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SignatureStatusService from CredentialModule.createSignatureStatusService, using
 * its own ProductRequestService provider.
 */
public final class ProvideSignatureStatusServiceFactory implements Factory<SignatureStatusService> {
    private final CredentialModule module;
    private final Provider<ProductRequestService> networkServiceProvider;

    public ProvideSignatureStatusServiceFactory(CredentialModule credentialModule, Provider<ProductRequestService> networkServiceProvider) {
        this.module = credentialModule;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override // javax.inject.Provider
    public SignatureStatusService get() {
        // The network service is resolved on each call and createSignatureStatusService runs again
        // each time, so this factory keeps no earlier result.
        return provideSignatureStatusService(this.module, this.networkServiceProvider.get());
    }

    public static ProvideSignatureStatusServiceFactory create(CredentialModule credentialModule, Provider<ProductRequestService> networkServiceProvider) {
        return new ProvideSignatureStatusServiceFactory(credentialModule, networkServiceProvider);
    }

    public static SignatureStatusService provideSignatureStatusService(CredentialModule credentialModule, ProductRequestService networkService) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null;
        // callers that hold instances can use this method without a factory.
        return Preconditions.checkNotNullFromProvides(credentialModule.createSignatureStatusService(networkService));
    }
}
