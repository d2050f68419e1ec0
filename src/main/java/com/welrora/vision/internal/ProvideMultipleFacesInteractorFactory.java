package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMultipleFacesInteractorFactory implements Factory<SelfieStepSink> {
    /**
     * Returns SelfieModule's multiple-faces interactor as a SelfieStepSink; null throws
     * NullPointerException.
     */
    public static SelfieStepSink provideMultipleFacesInteractor(SelfieModule selfieModule) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideMultipleFacesInteractor());
    }
}
