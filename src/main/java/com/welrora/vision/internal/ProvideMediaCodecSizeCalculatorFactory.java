/*
 * Supplies a PreviewSizeCalculator from CoreModule.provideMediaCodecSizeCalculator(), which takes
 * no arguments, and calls it again on each get().
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMediaCodecSizeCalculatorFactory implements Factory<PreviewSizeCalculator> {
    private final CoreModule module;

    public ProvideMediaCodecSizeCalculatorFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public PreviewSizeCalculator get() {
        return provideMediaCodecSizeCalculator(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static PreviewSizeCalculator provideMediaCodecSizeCalculator(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideMediaCodecSizeCalculator());
    }
}
