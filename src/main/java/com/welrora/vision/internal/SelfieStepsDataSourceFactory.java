/*
 * Builds the SelfieStepListProvider from the SelfieScannerConfig and three
 * SelfieAutomaticStepInteractor instances, held in fields named smile, look-right and look-left,
 * which SelfieModule combines. The config is the type SelfieScannerConfigFactory supplies, and a
 * null result from the module throws a NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.SelfieScannerStep;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelfieStepsDataSourceFactory implements Factory<SelfieStepListProvider> {
    private final SelfieModule module;
    private final Provider<SelfieScannerConfig> scannerConfigProvider;
    private final Provider<SelfieAutomaticStepInteractor<SelfieScannerStep>> smileStepInteractorProvider;
    private final Provider<SelfieAutomaticStepInteractor<SelfieScannerStep>> lookRightStepInteractorProvider;
    /**
     * All three interactor providers have the identical type, so only their position keeps them
     * apart: the constructor, the fields and the get() call must keep the order smile, look-right,
     * look-left, or the module would receive the interactors in the wrong slots without any
     * compile error.
     */
    private final Provider<SelfieAutomaticStepInteractor<SelfieScannerStep>> lookLeftStepInteractorProvider;

    public SelfieStepsDataSourceFactory(SelfieModule module, Provider<SelfieScannerConfig> scannerConfigProvider, Provider<SelfieAutomaticStepInteractor<SelfieScannerStep>> smileStepInteractorProvider, Provider<SelfieAutomaticStepInteractor<SelfieScannerStep>> lookRightStepInteractorProvider, Provider<SelfieAutomaticStepInteractor<SelfieScannerStep>> lookLeftStepInteractorProvider) {
        this.module = module;
        this.scannerConfigProvider = scannerConfigProvider;
        this.smileStepInteractorProvider = smileStepInteractorProvider;
        this.lookRightStepInteractorProvider = lookRightStepInteractorProvider;
        this.lookLeftStepInteractorProvider = lookLeftStepInteractorProvider;
    }

    @Override
    public SelfieStepListProvider get() {
        // The config is resolved first, then the three interactors, each again on every call.
        return provideStepsDataSource(module, scannerConfigProvider.get(), smileStepInteractorProvider.get(), lookRightStepInteractorProvider.get(), lookLeftStepInteractorProvider.get());
    }

    public static SelfieStepListProvider provideStepsDataSource(
            com.welrora.vision.internal.di.SelfieModule instance,
            SelfieScannerConfig scannerConfig,
            SelfieAutomaticStepInteractor<SelfieScannerStep> smileStepInteractor,
            SelfieAutomaticStepInteractor<SelfieScannerStep> lookRightStepInteractor,
            SelfieAutomaticStepInteractor<SelfieScannerStep> lookLeftStepInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideStepsDataSource(scannerConfig, smileStepInteractor, lookRightStepInteractor, lookLeftStepInteractor));
    }
}
