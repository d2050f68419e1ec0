/*
 * Produces a MaskedPhoneListener from QesFlowModule and the flow's QesFlowDataBundle provider.
 * get() pulls a bundle, then the static provideSigningResultRepository passes it to the module and
 * checks the result for null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the MaskedPhoneListener from QesFlowModule.provideSigningResultRepository over the flow's data bundle.
 */
public final class MaskedPhoneListenerFactory implements Factory<MaskedPhoneListener> {
    private final QesFlowModule module;
    /**
     * Read on every get(), so each listener is built from the bundle the provider returns at that
     * moment.
     */
    private final Provider<QesFlowDataBundle> bundleProvider;

    public MaskedPhoneListenerFactory(QesFlowModule module, Provider<QesFlowDataBundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override // javax.inject.Provider
    public MaskedPhoneListener get() {
        // The bundle is fetched before the module is called, so an exception from the provider
        // stops get() before the module runs.
        return provideSigningResultRepository(module, bundleProvider.get());
    }

    /**
     * create() only stores its arguments; neither the module nor the provider is touched until
     * get().
     */
    public static MaskedPhoneListenerFactory create(QesFlowModule module, Provider<QesFlowDataBundle> bundleProvider) {
        return new MaskedPhoneListenerFactory(module, bundleProvider);
    }

    public static MaskedPhoneListener provideSigningResultRepository(QesFlowModule module, QesFlowDataBundle bundle) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSigningResultRepository(bundle));
    }
}
