/*
 * Creates a SimCountryProvider from an Android Context supplied by a provider; get reads the
 * context and newInstance passes it to the constructor.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimCountryProviderFactory implements Factory<SimCountryProvider> {
    private final Provider<Context> contextProvider;

    public SimCountryProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public SimCountryProvider get() {
        // A context is requested on every call, and each call builds a new SimCountryProvider.
        return newInstance(this.contextProvider.get());
    }

    public static SimCountryProviderFactory create(Provider<Context> provider) {
        return new SimCountryProviderFactory(provider);
    }

    public static SimCountryProvider newInstance(Context context) {
        return new SimCountryProvider(context);
    }
}
