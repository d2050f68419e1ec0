package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerStep;

import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.datasource.SteadyDataSource;
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieStepsAdapterFactory implements Factory<StepsAdapter<SelfieScannerStep>> {
    /**
     * Joins frames from ImageDataSource, steadiness from SteadyDataSource and the substep sequence
     * into one adapter for SelfieScannerStep. A null result throws NullPointerException.
     */
    public static StepsAdapter<SelfieScannerStep> provideStepsAdapter(
            com.welrora.vision.internal.di.SelfieModule instance,
            ImageDataSource imageDataSource, SteadyDataSource steadyDataSource,
            SelfieSubstepSequence stepProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideStepsAdapter(imageDataSource, steadyDataSource, stepProvider));
    }
}
