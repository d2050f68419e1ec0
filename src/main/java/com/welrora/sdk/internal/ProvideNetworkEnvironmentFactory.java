/*
 * Resolves the NetworkEnvironment through EnvironmentModule.provideNetworkEnvironment, which
 * receives the EnvironmentSettings fetched from a provider; get reads the settings and forwards
 * them with the module to the static method.
 */
package com.welrora.sdk.internal;

import com.welrora.networking.NetworkEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
    private final EnvironmentModule module;
    private final Provider<EnvironmentSettings> settingsProvider;

    public ProvideNetworkEnvironmentFactory(EnvironmentModule environmentModule, Provider<EnvironmentSettings> provider) {
        this.module = environmentModule;
        this.settingsProvider = provider;
    }

    @Override // javax.inject.Provider
    public NetworkEnvironment get() {
        // Settings are read afresh on each call, so the environment is built from whatever the
        // settings provider returns at that time.
        return provideNetworkEnvironment(this.module, this.settingsProvider.get());
    }

    public static ProvideNetworkEnvironmentFactory create(EnvironmentModule environmentModule, Provider<EnvironmentSettings> provider) {
        return new ProvideNetworkEnvironmentFactory(environmentModule, provider);
    }

    public static NetworkEnvironment provideNetworkEnvironment(EnvironmentModule environmentModule, EnvironmentSettings settings) {
        // A null environment from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(environmentModule.provideNetworkEnvironment(settings));
    }
}
