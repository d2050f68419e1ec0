/*
 * Supplies the SessionEventBus that SessionModule.provideSessionEventBus returns; get delegates to
 * the static method, passing only the stored module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionEventBusFactory implements Factory<SessionEventBus> {
    private final SessionModule module;

    public ProvideSessionEventBusFactory(SessionModule sessionModule) {
        this.module = sessionModule;
    }

    @Override // javax.inject.Provider
    public SessionEventBus get() {
        return provideSessionEventBus(this.module);
    }

    public static ProvideSessionEventBusFactory create(SessionModule sessionModule) {
        return new ProvideSessionEventBusFactory(sessionModule);
    }

    public static SessionEventBus provideSessionEventBus(SessionModule instance) {
        // The module is called on each get, and a null bus throws a NullPointerException instead
        // of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSessionEventBus());
    }
}
