package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.internal.domain.image.FaceDetectionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageToFaceDetectionInteractorFactory implements Factory<FaceDetectionProcessor> {
    /**
     * Builds the FaceDetectionProcessor from the selfie config, debug consumer, fast face detector
     * and MRZ detection interactor. A null result throws NullPointerException.
     */
    public static FaceDetectionProcessor provideImageToFaceDetectionInteractor(SelfieModule selfieModule, SelfieScannerConfig selfieScannerConfig, DebugConsumer debugConsumer, FastFaceDetector fastFaceDetector, MrzDetectionInteractor mrzDetectionInteractor) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideImageToFaceDetectionInteractor(selfieScannerConfig, debugConsumer, fastFaceDetector, mrzDetectionInteractor));
    }
}
