/*
 * Dagger factory: get() takes a ProductRequestService from keyProvider and passes it with the
 * CredentialModule to the static provideToken, which the component can also call directly.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AccessCodeValidator through CredentialModule.provideRemoteConfig from a ProductRequestService.
 */
public final class TokenFactory implements Factory<AccessCodeValidator> {

    private final CredentialModule container;

    private final Provider<ProductRequestService> keyProvider;

    public TokenFactory(CredentialModule container, Provider<ProductRequestService> keyProvider) {
        this.container = container;
        this.keyProvider = keyProvider;
    }

    @Override
    public AccessCodeValidator get() {
        // The service is resolved per call and no validator is cached here.
        return provideToken(this.container, this.keyProvider.get());
    }

    public static TokenFactory create(CredentialModule container, Provider<ProductRequestService> keyProvider) {
        return new TokenFactory(container, keyProvider);
    }

    public static AccessCodeValidator provideToken(CredentialModule container, ProductRequestService keys) {
        // A null AccessCodeValidator from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideRemoteConfig(keys));
    }
}
