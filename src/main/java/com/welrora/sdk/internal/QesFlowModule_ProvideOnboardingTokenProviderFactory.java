/*
 * Dagger factory for the onboarding token reader, a no-argument function that returns a String,
 * built by QesFlowModule from the QesFlowDataBundle. get() takes a bundle from its provider and
 * passes it with the module to the static provide method, which rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the onboarding token reader from QesFlowModule.provideOnboardingTokenProvider.
 */
public final class QesFlowModule_ProvideOnboardingTokenProviderFactory implements Factory<Function0<String>> {
    private final QesFlowModule module;
    private final Provider<QesFlowDataBundle> bundleProvider;

    public QesFlowModule_ProvideOnboardingTokenProviderFactory(QesFlowModule module, Provider<QesFlowDataBundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override // javax.inject.Provider
    public Function0<String> get() {
        // The bundle provider is asked again on every get(), so each reader is built from whatever
        // bundle that provider supplies at that moment.
        return provideOnboardingTokenProvider(module, bundleProvider.get());
    }

    public static QesFlowModule_ProvideOnboardingTokenProviderFactory create(QesFlowModule module, Provider<QesFlowDataBundle> bundleProvider) {
        return new QesFlowModule_ProvideOnboardingTokenProviderFactory(module, bundleProvider);
    }

    /**
     * Can be called with a bundle already in hand, skipping the provider.
     */
    public static Function0<String> provideOnboardingTokenProvider(QesFlowModule module, QesFlowDataBundle bundle) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingTokenProvider(bundle));
    }
}
