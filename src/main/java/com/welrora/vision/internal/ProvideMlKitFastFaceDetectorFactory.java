/*
 * Supplies the ML Kit FaceDetector that MlKitModule builds from a ScannerDisplayConfig; get()
 * resolves the config and calls the static method.
 */
package com.welrora.vision.internal;

import com.google.mlkit.vision.face.FaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMlKitFastFaceDetectorFactory implements Factory<FaceDetector> {
    private final MlKitModule module;
    private final Provider<ScannerDisplayConfig> scannerDisplayConfigProvider;

    public ProvideMlKitFastFaceDetectorFactory(MlKitModule module, Provider<ScannerDisplayConfig> scannerDisplayConfigProvider) {
        this.module = module;
        this.scannerDisplayConfigProvider = scannerDisplayConfigProvider;
    }

    @Override
    public FaceDetector get() {
        // Each call resolves the config and asks the module again, so separate get() calls can
        // return separate detectors.
        return provideMlKitFastFaceDetector(module, scannerDisplayConfigProvider.get());
    }

    public static FaceDetector provideMlKitFastFaceDetector(MlKitModule mlKitModule, ScannerDisplayConfig scannerDisplayConfig) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideMlKitFastFaceDetector(scannerDisplayConfig));
    }
}
