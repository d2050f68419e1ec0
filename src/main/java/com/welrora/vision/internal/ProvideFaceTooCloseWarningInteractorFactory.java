package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.internal.domain.warnings.FaceTooCloseCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFaceTooCloseWarningInteractorFactory implements Factory<FaceTooCloseCheck> {
    /**
     * Builds the FaceTooCloseCheck from the selfie scanner config source. A null result from
     * SelfieModule throws NullPointerException here.
     */
    public static FaceTooCloseCheck provideFaceTooCloseWarningInteractor(SelfieModule selfieModule, ScannerDataSource<SelfieScannerConfig> scannerDataSource) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideFaceTooCloseWarningInteractor(scannerDataSource));
    }
}
