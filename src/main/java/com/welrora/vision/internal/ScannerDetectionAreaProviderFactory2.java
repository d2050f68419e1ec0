/*
 * Provides the DetectionAreaProvider built by DocumentModule with no inputs;
 * DocumentDetectionProcessorFactory takes this type alongside the separate
 * MrzDetectionAreaProvider, and each get() asks the module again, throwing if it returns null.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerDetectionAreaProviderFactory2 implements Factory<DetectionAreaProvider> {
    private final DocumentModule module;

    public ScannerDetectionAreaProviderFactory2(DocumentModule module) {
        this.module = module;
    }

    @Override
    public DetectionAreaProvider get() {
        return provideScannerDetectionAreaProvider(module);
    }

    public static DetectionAreaProvider provideScannerDetectionAreaProvider(DocumentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScannerDetectionAreaProvider$fourthline_vision_release());
    }
}
