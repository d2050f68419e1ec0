/*
 * Builds a LocationProvider from ScannerModule using the Android Context and an
 * ActivityResultRegistry, the two types ContextFactory and ActivityResultRegistryFactory supply
 * from CoreModule. create() wraps the providers, and get() resolves the context before the
 * registry and passes both to the module.
 */
package com.welrora.vision.internal;

import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;

import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
    private final ScannerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ActivityResultRegistry> registryProvider;

    public LocationProviderFactory(ScannerModule module, Provider<Context> contextProvider,
            Provider<ActivityResultRegistry> registryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public LocationProvider get() {
        return provideLocationProvider(module, contextProvider.get(), registryProvider.get());
    }

    public static LocationProviderFactory create(ScannerModule module,
            Provider<Context> contextProvider, Provider<ActivityResultRegistry> registryProvider) {
        return new LocationProviderFactory(module, contextProvider, registryProvider);
    }

    public static LocationProvider provideLocationProvider(ScannerModule module, Context context,
            ActivityResultRegistry registry) {
        // A null from the module throws a NullPointerException, so a LocationProvider obtained
        // through this factory is never null.
        return Preconditions.checkNotNullFromProvides(module.provideLocationProvider(context, registry));
    }
}
