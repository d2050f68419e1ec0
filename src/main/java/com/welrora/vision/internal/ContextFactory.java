/*
 * Supplies the Android Context that CoreModule returns: create() builds the factory, get()
 * delegates to the static provider, and a null from the module becomes a NullPointerException, so
 * this path never yields a null Context.
 */
package com.welrora.vision.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final CoreModule coreModule;

    public ContextFactory(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public static Context provideContext(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(coreModule);
    }

    public static ContextFactory create(CoreModule coreModule) {
        return new ContextFactory(coreModule);
    }
}
