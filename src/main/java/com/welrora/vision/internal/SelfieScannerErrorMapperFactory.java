package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieScannerErrorMapperFactory implements Factory<SelfieErrorReporter<SelfieScannerError>> {
    /**
     * This binds the module's SelfieErrorReporter for SelfieScannerError. A null return throws
     * NullPointerException rather than reaching consumers.
     */
    public static SelfieErrorReporter<SelfieScannerError> provideSelfieScannerErrorMapper(
            com.welrora.vision.internal.di.SelfieModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelfieScannerErrorMapper());
    }
}
