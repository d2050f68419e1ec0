/*
 * Supplies the ScannerDataSource parameterised by DocumentScannerConfig that DocumentModule builds
 * without further inputs; DocumentStepsDataSourceFactory takes this exact type as its first
 * dependency, and a null from the module throws a NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerDataSourceFactory implements Factory<ScannerDataSource<DocumentScannerConfig>> {
    private final DocumentModule module;

    public ScannerDataSourceFactory(DocumentModule module) {
        this.module = module;
    }

    @Override
    public ScannerDataSource<DocumentScannerConfig> get() {
        return provideScannerDataSource(module);
    }

    public static ScannerDataSource<DocumentScannerConfig> provideScannerDataSource(
            DocumentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScannerDataSource$fourthline_vision_release());
    }
}
