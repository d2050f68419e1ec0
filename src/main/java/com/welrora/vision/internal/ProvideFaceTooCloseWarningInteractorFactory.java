/*
 * Supplies a FaceTooCloseCheck that SelfieModule builds from a ScannerDataSource typed to
 * SelfieScannerConfig; get() resolves the data source and forwards it to the static method, which
 * rejects a null result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooCloseCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFaceTooCloseWarningInteractorFactory implements Factory<FaceTooCloseCheck> {
    private final SelfieModule module;
    /**
     * The type argument is part of the binding key, so this provider is separate from one that
     * produces a ScannerDataSource for a different config type.
     */
    private final Provider<ScannerDataSource<SelfieScannerConfig>> scannerDataSourceProvider;

    public ProvideFaceTooCloseWarningInteractorFactory(SelfieModule module, Provider<ScannerDataSource<SelfieScannerConfig>> scannerDataSourceProvider) {
        this.module = module;
        this.scannerDataSourceProvider = scannerDataSourceProvider;
    }

    @Override
    public FaceTooCloseCheck get() {
        return provideFaceTooCloseWarningInteractor(module, scannerDataSourceProvider.get());
    }

    public static FaceTooCloseCheck provideFaceTooCloseWarningInteractor(SelfieModule selfieModule, ScannerDataSource<SelfieScannerConfig> scannerDataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(selfieModule.provideFaceTooCloseWarningInteractor(scannerDataSource));
    }
}
