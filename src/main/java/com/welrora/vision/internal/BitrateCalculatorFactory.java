/*
 * Hands out the BitrateCalculator built by CoreModule: get() forwards to the static provider,
 * which calls the module once per request and throws a NullPointerException if the module returns
 * null.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitrateCalculatorFactory implements Factory<BitrateCalculator> {
    private final CoreModule module;

    public BitrateCalculatorFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public BitrateCalculator get() {
        return provideBitrateCalculator(module);
    }

    public static BitrateCalculator provideBitrateCalculator(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBitrateCalculator());
    }
}
