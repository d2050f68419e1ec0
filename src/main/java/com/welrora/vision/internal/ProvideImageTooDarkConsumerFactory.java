/*
 * Supplies an ImageTooDarkConsumer that DocumentModule builds from VisionInfo and the document
 * ScannerDataSource; get() resolves both, VisionInfo first, and forwards them to the static
 * method, which rejects a null result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageTooDarkConsumerFactory implements Factory<ImageTooDarkConsumer> {
    private final DocumentModule module;
    private final Provider<VisionInfo> visionInfoProvider;
    private final Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider;

    public ProvideImageTooDarkConsumerFactory(DocumentModule module, Provider<VisionInfo> visionInfoProvider, Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider) {
        this.module = module;
        this.visionInfoProvider = visionInfoProvider;
        this.scannerDataSourceProvider = scannerDataSourceProvider;
    }

    @Override
    public ImageTooDarkConsumer get() {
        // Each call resolves the dependencies again and builds a new consumer, so this factory
        // shares nothing between calls.
        return provideImageTooDarkConsumer(module, visionInfoProvider.get(), scannerDataSourceProvider.get());
    }

    public static ImageTooDarkConsumer provideImageTooDarkConsumer(DocumentModule documentModule, VisionInfo visionInfo, ScannerDataSource<DocumentScannerConfig> scannerDataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(documentModule.provideImageTooDarkConsumer(visionInfo, scannerDataSource));
    }
}
