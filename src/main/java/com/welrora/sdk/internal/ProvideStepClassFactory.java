/*
 * Provides a Class object for a Step subtype, taken from NfcModule.provideHomeDestination, rather
 * than a Step instance.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStepClassFactory implements Factory<Class<? extends Step>> {
    private final NfcModule module;

    public ProvideStepClassFactory(NfcModule module) {
        this.module = module;
    }

    @Override
    public Class<? extends Step> get() {
        return provideStepClass(module);
    }

    public static ProvideStepClassFactory create(NfcModule module) {
        return new ProvideStepClassFactory(module);
    }

    /**
     * The bound type is Class<? extends Step>, so consumers receive the class itself, and a null
     * from the module throws NullPointerException.
     */
    public static Class<? extends Step> provideStepClass(NfcModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHomeDestination());
    }
}
