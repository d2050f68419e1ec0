/*
 * Supplies the SessionTimer returned by SessionModule.provideSessionTimer; the factory takes no
 * inputs besides the module and forwards each get to the static method.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionTimerFactory implements Factory<SessionTimer> {
    private final SessionModule module;

    public ProvideSessionTimerFactory(SessionModule sessionModule) {
        this.module = sessionModule;
    }

    @Override // javax.inject.Provider
    public SessionTimer get() {
        return provideSessionTimer(this.module);
    }

    public static ProvideSessionTimerFactory create(SessionModule sessionModule) {
        return new ProvideSessionTimerFactory(sessionModule);
    }

    public static SessionTimer provideSessionTimer(SessionModule instance) {
        // A null timer from the module causes a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSessionTimer());
    }
}
