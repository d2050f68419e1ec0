/*
 * Exposes the TimestampProvider built by CoreModule.provideTimestampProvider; get passes the
 * stored module to the static method, which calls it and checks the result.
 */
package com.welrora.sdk.internal;

import com.welrora.core.internal.TimestampProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTimestampProviderFactory implements Factory<TimestampProvider> {
    private final CoreModule module;

    public ProvideTimestampProviderFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    @Override // javax.inject.Provider
    public TimestampProvider get() {
        return provideTimestampProvider(this.module);
    }

    public static ProvideTimestampProviderFactory create(CoreModule coreModule) {
        return new ProvideTimestampProviderFactory(coreModule);
    }

    public static TimestampProvider provideTimestampProvider(CoreModule instance) {
        // The module runs on every get, and a null provider is rejected with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTimestampProvider());
    }
}
