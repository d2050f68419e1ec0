/*
 * Supplies the selfie DetectionAreaProvider by calling SelfieModule's
 * provideScannerDetectionAreaProvider, which takes no arguments. get() delegates to the static
 * method, and a null module result raises NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerDetectionAreaProviderFactory implements Factory<DetectionAreaProvider> {
    private final SelfieModule module;

    public ScannerDetectionAreaProviderFactory(SelfieModule module) {
        this.module = module;
    }

    @Override
    public DetectionAreaProvider get() {
        return provideScannerDetectionAreaProvider(module);
    }

    public static DetectionAreaProvider provideScannerDetectionAreaProvider(SelfieModule instance) {
        // The static form can be used without a factory instance.
        return Preconditions.checkNotNullFromProvides(instance.provideScannerDetectionAreaProvider());
    }
}
