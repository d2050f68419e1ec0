package com.welrora.vision.internal;

import com.google.mlkit.vision.face.FaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMlKitFastFaceDetectorFactory implements Factory<FaceDetector> {
    /**
     * Builds the ML Kit FaceDetector from the display config. Throws NullPointerException if the
     * module returns null.
     */
    public static FaceDetector provideMlKitFastFaceDetector(MlKitModule mlKitModule, ScannerDisplayConfig scannerDisplayConfig) {
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideMlKitFastFaceDetector(scannerDisplayConfig));
    }
}
