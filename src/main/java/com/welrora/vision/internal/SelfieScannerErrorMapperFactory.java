/*
 * Supplies a SelfieErrorReporter typed for SelfieScannerError from SelfieModule's
 * provideSelfieScannerErrorMapper; the same reporter interface, with document error types, is what
 * DocumentAnalyticsFactory takes for the document flow, and a null reporter throws a
 * NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerError;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieScannerErrorMapperFactory implements Factory<SelfieErrorReporter<SelfieScannerError>> {
    private final SelfieModule module;

    public SelfieScannerErrorMapperFactory(SelfieModule module) {
        this.module = module;
    }

    @Override
    public SelfieErrorReporter<SelfieScannerError> get() {
        return provideSelfieScannerErrorMapper(module);
    }

    public static SelfieErrorReporter<SelfieScannerError> provideSelfieScannerErrorMapper(
            com.welrora.vision.internal.di.SelfieModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelfieScannerErrorMapper());
    }
}
