/*
 * Supplies a String that DataModule.provideBaseUrl derives from a NetworkEnvironment; get()
 * resolves the environment and delegates to the static provideString, which rejects a null result.
 */
package com.welrora.sdk.internal;

import com.welrora.networking.NetworkEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStringFactory implements Factory<String> {
    /**
     * Resolved on every get(), so the returned String is built from whichever NetworkEnvironment
     * the provider yields on that call.
     */
    private final Provider<NetworkEnvironment> environmentProvider;
    private final DataModule module;

    public ProvideStringFactory(DataModule dataModule, Provider<NetworkEnvironment> environmentProvider) {
        this.module = dataModule;
        this.environmentProvider = environmentProvider;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideString(this.module, this.environmentProvider.get());
    }

    public static ProvideStringFactory create(DataModule dataModule, Provider<NetworkEnvironment> environmentProvider) {
        return new ProvideStringFactory(dataModule, environmentProvider);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if provideBaseUrl returns null.
     */
    public static String provideString(DataModule dataModule, NetworkEnvironment networkEnvironment) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideBaseUrl(networkEnvironment));
    }
}
