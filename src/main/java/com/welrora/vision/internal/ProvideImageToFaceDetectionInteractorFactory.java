/*
 * Builds a FaceDetectionProcessor through SelfieModule.provideImageToFaceDetectionInteractor from
 * a SelfieScannerConfig, a DebugConsumer, a FastFaceDetector and an MrzDetectionInteractor. get()
 * resolves the four providers and hands the results to the static method, which calls the module
 * and rejects a null result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.internal.domain.image.FaceDetectionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageToFaceDetectionInteractorFactory implements Factory<FaceDetectionProcessor> {
    private final SelfieModule module;
    private final Provider<SelfieScannerConfig> selfieScannerConfigProvider;
    private final Provider<DebugConsumer> debugConsumerProvider;
    private final Provider<FastFaceDetector> fastFaceDetectorProvider;
    private final Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider;

    public ProvideImageToFaceDetectionInteractorFactory(SelfieModule module, Provider<SelfieScannerConfig> selfieScannerConfigProvider, Provider<DebugConsumer> debugConsumerProvider, Provider<FastFaceDetector> fastFaceDetectorProvider, Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider) {
        this.module = module;
        this.selfieScannerConfigProvider = selfieScannerConfigProvider;
        this.debugConsumerProvider = debugConsumerProvider;
        this.fastFaceDetectorProvider = fastFaceDetectorProvider;
        this.mrzDetectionInteractorProvider = mrzDetectionInteractorProvider;
    }

    @Override
    public FaceDetectionProcessor get() {
        // Resolved left to right, the config first; every call resolves all four again and builds
        // a separate processor.
        return provideImageToFaceDetectionInteractor(module, selfieScannerConfigProvider.get(), debugConsumerProvider.get(), fastFaceDetectorProvider.get(), mrzDetectionInteractorProvider.get());
    }

    public static FaceDetectionProcessor provideImageToFaceDetectionInteractor(SelfieModule selfieModule, SelfieScannerConfig selfieScannerConfig, DebugConsumer debugConsumer, FastFaceDetector fastFaceDetector, MrzDetectionInteractor mrzDetectionInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; direct
        // callers can pass instances they already hold.
        return Preconditions.checkNotNullFromProvides(selfieModule.provideImageToFaceDetectionInteractor(selfieScannerConfig, debugConsumer, fastFaceDetector, mrzDetectionInteractor));
    }
}
