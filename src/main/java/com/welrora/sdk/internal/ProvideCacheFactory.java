/*
 * Provides Cache from CredentialModule.provideCache, feeding it the SignatureStatusService that
 * the provider returns on each get(). The factory keeps no instance between calls, so every get()
 * reaches the module again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory<Cache> {
    private final CredentialModule module;

    private final Provider<SignatureStatusService> provider;

    public ProvideCacheFactory(CredentialModule module, Provider<SignatureStatusService> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Cache get() {
        return provideCache(module, provider.get());
    }

    public static ProvideCacheFactory create(CredentialModule module, Provider<SignatureStatusService> provider) {
        return new ProvideCacheFactory(module, provider);
    }

    /**
     * A null from provideCache throws NullPointerException here instead of reaching the injection
     * site.
     */
    public static Cache provideCache(CredentialModule instance, SignatureStatusService signatureStatusService) {
        return Preconditions.checkNotNullFromProvides(instance.provideCache(signatureStatusService));
    }
}
