/*
 * Supplies a FaceTooFarCheck from SelfieModule.provideFaceTooFarWarningInteractor, given a
 * ScannerDataSource typed to SelfieScannerConfig; the static method makes the module call and
 * checks the result for null.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooFarCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFaceTooFarWarningInteractorFactory implements Factory<FaceTooFarCheck> {
    private final SelfieModule module;
    private final Provider<ScannerDataSource<SelfieScannerConfig>> scannerDataSourceProvider;

    public ProvideFaceTooFarWarningInteractorFactory(SelfieModule module, Provider<ScannerDataSource<SelfieScannerConfig>> scannerDataSourceProvider) {
        this.module = module;
        this.scannerDataSourceProvider = scannerDataSourceProvider;
    }

    @Override
    public FaceTooFarCheck get() {
        // Each call resolves the data source again and builds a new check; the factory caches
        // nothing.
        return provideFaceTooFarWarningInteractor(module, scannerDataSourceProvider.get());
    }

    public static FaceTooFarCheck provideFaceTooFarWarningInteractor(SelfieModule selfieModule, ScannerDataSource<SelfieScannerConfig> scannerDataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(selfieModule.provideFaceTooFarWarningInteractor(scannerDataSource));
    }
}
