/*
 * Yields TinLookup from TinFlowModule.provideTinValidator and takes no input except the stored
 * module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTinLookupFactory implements Factory<TinLookup> {
    private final TinFlowModule module;

    public ProvideTinLookupFactory(TinFlowModule module) {
        this.module = module;
    }

    @Override
    public TinLookup get() {
        return provideTinLookup(module);
    }

    public static ProvideTinLookupFactory create(TinFlowModule module) {
        return new ProvideTinLookupFactory(module);
    }

    /**
     * Calls the module on each request and throws NullPointerException if it returns null.
     */
    public static TinLookup provideTinLookup(TinFlowModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTinValidator());
    }
}
