package com.welrora.vision.internal;

import com.google.mlkit.vision.face.FaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFastFaceDetectorFactory implements Factory<FastFaceDetector> {
    /**
     * Wraps the ML Kit FaceDetector with the Play Services availability source. A null module
     * result throws NullPointerException.
     */
    public static FastFaceDetector provideFastFaceDetector(MlKitModule mlKitModule, FaceDetector faceDetector, PlayServicesAvailabilityDataSource playServicesAvailabilityDataSource) {
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideFastFaceDetector(faceDetector, playServicesAvailabilityDataSource));
    }
}
