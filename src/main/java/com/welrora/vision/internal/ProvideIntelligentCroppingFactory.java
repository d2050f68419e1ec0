/*
 * Supplies an IntelligentCropper from SelfieModule.provideIntelligentCropping(), which takes no
 * arguments; the module is called again on every get().
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIntelligentCroppingFactory implements Factory<IntelligentCropper> {
    private final SelfieModule module;

    public ProvideIntelligentCroppingFactory(SelfieModule module) {
        this.module = module;
    }

    @Override
    public IntelligentCropper get() {
        return provideIntelligentCropping(module);
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
     */
    public static IntelligentCropper provideIntelligentCropping(SelfieModule selfieModule) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideIntelligentCropping());
    }
}
