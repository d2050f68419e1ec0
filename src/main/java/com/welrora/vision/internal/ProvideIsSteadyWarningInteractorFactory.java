package com.welrora.vision.internal;

import com.welrora.vision.internal.datasource.SteadyDataSource;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIsSteadyWarningInteractorFactory implements Factory<SelfieFaceDetector> {
    /**
     * Builds the SelfieFaceDetector from the steadiness source. A null result from SelfieModule
     * throws NullPointerException.
     */
    public static SelfieFaceDetector provideIsSteadyWarningInteractor(SelfieModule selfieModule, SteadyDataSource steadyDataSource) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideIsSteadyWarningInteractor(steadyDataSource));
    }
}
