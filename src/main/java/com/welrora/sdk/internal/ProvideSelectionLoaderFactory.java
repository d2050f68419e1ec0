package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SelectionLoader from a SelectionSource via KycModule. The source is fetched again from
 * its provider on each get().
 */
public final class ProvideSelectionLoaderFactory implements Factory<SelectionLoader> {
    private final KycModule module;
    private final Provider<SelectionSource> sourceProvider;

    public ProvideSelectionLoaderFactory(KycModule kycModule, Provider<SelectionSource> provider) {
        this.module = kycModule;
        this.sourceProvider = provider;
    }

    @Override // javax.inject.Provider
    public SelectionLoader get() {
        return provideSelectionLoader(this.module, this.sourceProvider.get());
    }

    public static ProvideSelectionLoaderFactory create(KycModule kycModule, Provider<SelectionSource> provider) {
        return new ProvideSelectionLoaderFactory(kycModule, provider);
    }

    /**
     * NullPointerException on a null return.
     */
    public static SelectionLoader provideSelectionLoader(KycModule kycModule, SelectionSource source) {
        return Preconditions.checkNotNullFromProvides(kycModule.provideSelectionLoader(source));
    }
}
