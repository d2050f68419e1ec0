/*
 * Supplies a SelfieStepSink from SelfieModule.provideMultipleFacesInteractor(), which takes no
 * arguments; the module is called again on every get().
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMultipleFacesInteractorFactory implements Factory<SelfieStepSink> {
    private final SelfieModule module;

    public ProvideMultipleFacesInteractorFactory(SelfieModule module) {
        this.module = module;
    }

    @Override
    public SelfieStepSink get() {
        return provideMultipleFacesInteractor(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static SelfieStepSink provideMultipleFacesInteractor(SelfieModule selfieModule) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideMultipleFacesInteractor());
    }
}
