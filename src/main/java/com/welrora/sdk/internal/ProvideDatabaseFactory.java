/*
 * Yields Database from FlowModule.provideErrorPopupHandler and needs nothing but the module given
 * at construction.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseFactory implements Factory<Database> {
    private final FlowModule module;

    public ProvideDatabaseFactory(FlowModule module) {
        this.module = module;
    }

    @Override
    public Database get() {
        return provideDatabase(module);
    }

    public static ProvideDatabaseFactory create(FlowModule module) {
        return new ProvideDatabaseFactory(module);
    }

    /**
     * A null return from the module becomes a NullPointerException inside
     * checkNotNullFromProvides.
     */
    public static Database provideDatabase(FlowModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupHandler());
    }
}
