package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageTooDarkConsumerFactory implements Factory<ImageTooDarkConsumer> {
    /**
     * Builds the ImageTooDarkConsumer from vision info and the document config source; null throws
     * NullPointerException.
     */
    public static ImageTooDarkConsumer provideImageTooDarkConsumer(DocumentModule documentModule, VisionInfo visionInfo, ScannerDataSource<DocumentScannerConfig> scannerDataSource) {
        return Preconditions.checkNotNullFromProvides(documentModule.provideImageTooDarkConsumer(visionInfo, scannerDataSource));
    }
}
