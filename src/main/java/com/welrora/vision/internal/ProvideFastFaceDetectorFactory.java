/*
 * Wraps an ML Kit FaceDetector in a FastFaceDetector through MlKitModule, also passing a
 * PlayServicesAvailabilityDataSource; get() resolves both providers, the detector first, and the
 * static method makes the module call.
 */
package com.welrora.vision.internal;

import com.google.mlkit.vision.face.FaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFastFaceDetectorFactory implements Factory<FastFaceDetector> {
    private final MlKitModule module;
    private final Provider<FaceDetector> faceDetectorProvider;
    private final Provider<PlayServicesAvailabilityDataSource> playServicesAvailabilityDataSourceProvider;

    public ProvideFastFaceDetectorFactory(MlKitModule module, Provider<FaceDetector> faceDetectorProvider, Provider<PlayServicesAvailabilityDataSource> playServicesAvailabilityDataSourceProvider) {
        this.module = module;
        this.faceDetectorProvider = faceDetectorProvider;
        this.playServicesAvailabilityDataSourceProvider = playServicesAvailabilityDataSourceProvider;
    }

    @Override
    public FastFaceDetector get() {
        // Both dependencies are fetched on each call, so each FastFaceDetector wraps whichever
        // FaceDetector the provider returns at that time.
        return provideFastFaceDetector(module, faceDetectorProvider.get(), playServicesAvailabilityDataSourceProvider.get());
    }

    public static FastFaceDetector provideFastFaceDetector(MlKitModule mlKitModule, FaceDetector faceDetector, PlayServicesAvailabilityDataSource playServicesAvailabilityDataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideFastFaceDetector(faceDetector, playServicesAvailabilityDataSource));
    }
}
