/*
 * Wraps a KycModule and a ScannerComponent provider so that injection sites can obtain a
 * ConfigSource. get() delegates to the static provideConfigSource, which can also be called
 * directly with an already resolved ScannerComponent.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Uses KycModule.provideSelfieFlowBinding with the ScannerComponent resolved per get(). A
 * null return throws NullPointerException.
 */
public final class ProvideConfigSourceFactory implements Factory<ConfigSource> {
    private final KycModule module;

    /**
     * The provider is queried only inside get() and never in the constructor, so building the
     * factory does not create a ScannerComponent.
     */
    private final Provider<ScannerComponent> provider;

    public ProvideConfigSourceFactory(KycModule module, Provider<ScannerComponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ConfigSource get() {
        return provideConfigSource(module, provider.get());
    }

    public static ProvideConfigSourceFactory create(KycModule module, Provider<ScannerComponent> provider) {
        return new ProvideConfigSourceFactory(module, provider);
    }

    /**
     * The ScannerComponent arrives under the parameter name flowRepository and goes to the module
     * unchanged.
     */
    public static ConfigSource provideConfigSource(KycModule instance, ScannerComponent flowRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelfieFlowBinding(flowRepository));
    }
}
