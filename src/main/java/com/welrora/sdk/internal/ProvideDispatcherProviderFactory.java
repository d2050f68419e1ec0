/*
 * Exposes the DispatcherProvider that CoreModule.provideDispatcherProvider returns, with no
 * further inputs; get simply forwards to the static method together with the stored module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
    private final CoreModule module;

    public ProvideDispatcherProviderFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    @Override // javax.inject.Provider
    public DispatcherProvider get() {
        return provideDispatcherProvider(this.module);
    }

    public static ProvideDispatcherProviderFactory create(CoreModule coreModule) {
        return new ProvideDispatcherProviderFactory(coreModule);
    }

    public static DispatcherProvider provideDispatcherProvider(CoreModule instance) {
        // A null return from the module is rejected here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
    }
}
