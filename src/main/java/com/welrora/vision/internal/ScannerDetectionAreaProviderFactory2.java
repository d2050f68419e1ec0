package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerDetectionAreaProviderFactory2 implements Factory<DetectionAreaProvider> {
    /**
     * This exposes the document module's detection area provider; a null result throws
     * NullPointerException.
     */
    public static DetectionAreaProvider provideScannerDetectionAreaProvider(DocumentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScannerDetectionAreaProvider$fourthline_vision_release());
    }
}
