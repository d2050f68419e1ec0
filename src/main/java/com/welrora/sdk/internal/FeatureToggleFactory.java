/*
 * Adapts KycModule.provideDocumentRepository into a Dagger factory that produces a FeatureToggle
 * from a ScannerComponent, with a null check on the module's result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FeatureToggle through KycModule.provideDocumentRepository. Each get() reads the
 * ScannerComponent provider again and calls the module.
 */
public final class FeatureToggleFactory implements Factory<FeatureToggle> {
    private final KycModule module;
    /**
     * Whether the ScannerComponent is shared between calls depends on how this provider was built
     * upstream, for example wrapped in DoubleCheck.
     */
    private final Provider<ScannerComponent> documentFlowRepositoryProvider;

    public FeatureToggleFactory(KycModule module, Provider<ScannerComponent> provider) {
        this.module = module;
        this.documentFlowRepositoryProvider = provider;
    }

    @Override
    public FeatureToggle get() {
        // Nothing is cached, so two get() calls mean two module calls and possibly two distinct
        // FeatureToggle objects.
        return provideFeatureToggle(this.module, this.documentFlowRepositoryProvider.get());
    }

    public static FeatureToggleFactory create(KycModule module, Provider<ScannerComponent> provider) {
        return new FeatureToggleFactory(module, provider);
    }

    public static FeatureToggle provideFeatureToggle(KycModule module, ScannerComponent documentFlowRepository) {
        // A null return from the module throws NullPointerException here. The static form lets
        // callers pass an existing ScannerComponent without a provider.
        return Preconditions.checkNotNullFromProvides(module.provideDocumentRepository(documentFlowRepository));
    }
}
