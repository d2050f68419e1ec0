/*
 * Builds the selfie VisionViewModel<SelfieScannerStep> through SelfieModule.provideVisionViewModel
 * from six collaborators: an ImageProducer, an ImageDataSource, VisionInfo, a
 * Scanner<SelfieScannerStep>, a CameraFocusManager and a ScannerDisplayConfig. get() resolves each
 * provider and passes the results to the static method, which calls the module and rejects a null
 * result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.CameraFocusManager;
import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideVisionViewModelFactory implements Factory<VisionViewModel<SelfieScannerStep>> {
    private final SelfieModule module;
    private final Provider<ImageProducer> imageProducerProvider;
    private final Provider<ImageDataSource> imageDataSourceProvider;
    private final Provider<VisionInfo> visionInfoProvider;
    /**
     * Typed to SelfieScannerStep; the type argument is part of the binding key, so only a Scanner
     * bound for that step type can fill it.
     */
    private final Provider<Scanner<SelfieScannerStep>> scannerProvider;
    private final Provider<CameraFocusManager> cameraFocusManagerProvider;
    private final Provider<ScannerDisplayConfig> scannerDisplayConfigProvider;

    /**
     * Arguments are positional and line up with the fields, the get() call and the static method's
     * parameters, so a change to one must be made to all of them.
     */
    public ProvideVisionViewModelFactory(SelfieModule module, Provider<ImageProducer> imageProducerProvider, Provider<ImageDataSource> imageDataSourceProvider, Provider<VisionInfo> visionInfoProvider, Provider<Scanner<SelfieScannerStep>> scannerProvider, Provider<CameraFocusManager> cameraFocusManagerProvider, Provider<ScannerDisplayConfig> scannerDisplayConfigProvider) {
        this.module = module;
        this.imageProducerProvider = imageProducerProvider;
        this.imageDataSourceProvider = imageDataSourceProvider;
        this.visionInfoProvider = visionInfoProvider;
        this.scannerProvider = scannerProvider;
        this.cameraFocusManagerProvider = cameraFocusManagerProvider;
        this.scannerDisplayConfigProvider = scannerDisplayConfigProvider;
    }

    @Override
    public VisionViewModel<SelfieScannerStep> get() {
        // Evaluated left to right, the ImageProducer first and the ScannerDisplayConfig last; a
        // provider that throws stops the rest, and each call that succeeds yields a new view
        // model.
        return provideVisionViewModel(module, imageProducerProvider.get(), imageDataSourceProvider.get(), visionInfoProvider.get(), scannerProvider.get(), cameraFocusManagerProvider.get(), scannerDisplayConfigProvider.get());
    }

    public static VisionViewModel<SelfieScannerStep> provideVisionViewModel(SelfieModule selfieModule, ImageProducer imageProducer, ImageDataSource imageDataSource, VisionInfo visionInfo, Scanner<SelfieScannerStep> scanner, CameraFocusManager cameraFocusManager, ScannerDisplayConfig scannerDisplayConfig) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(selfieModule.provideVisionViewModel(imageProducer, imageDataSource, visionInfo, scanner, cameraFocusManager, scannerDisplayConfig));
    }
}
