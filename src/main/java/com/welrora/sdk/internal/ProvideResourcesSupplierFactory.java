/*
 * Exposes a Function0 that yields Android Resources, as returned by
 * CoreModule.provideResourcesSupplier; get forwards to the static method with the stored module.
 */
package com.welrora.sdk.internal;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

public final class ProvideResourcesSupplierFactory implements Factory<Function0<Resources>> {
    private final CoreModule module;

    public ProvideResourcesSupplierFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    @Override // javax.inject.Provider
    public Function0<Resources> get() {
        return provideResourcesSupplier(this.module);
    }

    public static ProvideResourcesSupplierFactory create(CoreModule coreModule) {
        return new ProvideResourcesSupplierFactory(coreModule);
    }

    public static Function0<Resources> provideResourcesSupplier(CoreModule instance) {
        // The factory returns the function itself, not Resources; a null function from the module
        // throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideResourcesSupplier());
    }
}
