package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.SelfieScannerStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieStepsDataSourceFactory implements Factory<SelfieStepListProvider> {
    /**
     * All three interactors share one type, so the compiler cannot catch a swap. The order must
     * stay smile, look right, look left to match the module's parameters. A null result throws.
     */
    public static SelfieStepListProvider provideStepsDataSource(
            com.welrora.vision.internal.di.SelfieModule instance,
            SelfieScannerConfig scannerConfig,
            SelfieAutomaticStepInteractor<SelfieScannerStep> smileStepInteractor,
            SelfieAutomaticStepInteractor<SelfieScannerStep> lookRightStepInteractor,
            SelfieAutomaticStepInteractor<SelfieScannerStep> lookLeftStepInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideStepsDataSource(scannerConfig, smileStepInteractor, lookRightStepInteractor, lookLeftStepInteractor));
    }
}
