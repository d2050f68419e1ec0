/*
 * Provides the ErrorMapper for CaptureFailure.ScannerFailure from
 * ScannerErrorModule.provideErrorMapper, calling the module afresh on each get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultStoreFactory implements Factory<ErrorMapper<CaptureFailure.ScannerFailure>> {

    private final ScannerErrorModule container;

    public ResultStoreFactory(ScannerErrorModule container) {
        this.container = container;
    }

    public static ErrorMapper<CaptureFailure.ScannerFailure> provideErrorMapper(ScannerErrorModule container) {
        // Throws a NullPointerException if the module returns null, so the mapper is never
        // injected as null.
        return Preconditions.checkNotNullFromProvides(container.provideErrorMapper());
    }

    @Override
    public ErrorMapper<CaptureFailure.ScannerFailure> get() {
        return provideErrorMapper(this.container);
    }

    public static ResultStoreFactory create(ScannerErrorModule container) {
        return new ResultStoreFactory(container);
    }
}
