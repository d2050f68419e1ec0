package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.CameraFocusManager;
import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVisionViewModelFactory implements Factory<VisionViewModel<SelfieScannerStep>> {
    /**
     * Builds the selfie VisionViewModel from six collaborators, passed to SelfieModule in exactly
     * this order. A null result throws NullPointerException.
     */
    public static VisionViewModel<SelfieScannerStep> provideVisionViewModel(SelfieModule selfieModule, ImageProducer imageProducer, ImageDataSource imageDataSource, VisionInfo visionInfo, Scanner<SelfieScannerStep> scanner, CameraFocusManager cameraFocusManager, ScannerDisplayConfig scannerDisplayConfig) {
        return Preconditions.checkNotNullFromProvides(selfieModule.provideVisionViewModel(imageProducer, imageDataSource, visionInfo, scanner, cameraFocusManager, scannerDisplayConfig));
    }
}
