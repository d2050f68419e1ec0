/*
 * Exposes the Step subclass returned by QesModule.provideRootScreenClass as a Dagger binding and
 * fails fast if the module returns null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityClassFactory implements Factory<Class<? extends Step>> {
    private final QesModule module;

    public ActivityClassFactory(QesModule module) {
        this.module = module;
    }

    public static Class<? extends Step> provideActivityClass(QesModule module) {
        // Throws NullPointerException when the module returns null; there is no fallback class.
        return Preconditions.checkNotNullFromProvides(module.provideRootScreenClass());
    }

    @Override
    public Class<? extends Step> get() {
        // Asks the module again on every call. The core component caches the result once through
        // DoubleCheck.
        return provideActivityClass(this.module);
    }

    public static ActivityClassFactory create(QesModule module) {
        return new ActivityClassFactory(module);
    }
}
