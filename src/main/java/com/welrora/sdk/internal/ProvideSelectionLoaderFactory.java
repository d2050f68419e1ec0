/*
 * Resolves the CacheStore binding by passing a ScannerComponent to
 * KycModule.provideFlowStateRepository; get reads the component and the static method calls the
 * module and null-checks the result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CacheStore from a ScannerComponent via KycModule. The source is fetched again from
 * its provider on each get().
 */
public final class ProvideSelectionLoaderFactory implements Factory<CacheStore> {
    private final KycModule module;
    /**
     * This factory caches nothing; any reuse of the component depends on the provider passed in.
     */
    private final Provider<ScannerComponent> sourceProvider;

    public ProvideSelectionLoaderFactory(KycModule kycModule, Provider<ScannerComponent> provider) {
        this.module = kycModule;
        this.sourceProvider = provider;
    }

    @Override // javax.inject.Provider
    public CacheStore get() {
        return provideSelectionLoader(this.module, this.sourceProvider.get());
    }

    public static ProvideSelectionLoaderFactory create(KycModule kycModule, Provider<ScannerComponent> provider) {
        return new ProvideSelectionLoaderFactory(kycModule, provider);
    }

    public static CacheStore provideSelectionLoader(KycModule kycModule, ScannerComponent source) {
        // A null CacheStore from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(kycModule.provideFlowStateRepository(source));
    }
}
