/*
 * Supplies the MrzExtractionStep that turns a pair of an Android Image and an MrzBox into a
 * ScannerImage. CoreModule builds it from an ImageCropper, an ImageSizeProvider and VisionInfo;
 * get() resolves those three and defers to the static method.
 */
package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.Pair;

/**
 * The full generic type is the binding key, so a consumer has to request exactly
 * MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> to receive this step.
 */
public final class ProvideImageToScannerImageInteractorFactory implements Factory<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> {
    private final CoreModule module;
    private final Provider<ImageCropper> imageCropperProvider;
    private final Provider<ImageSizeProvider> imageSizeProvider;
    private final Provider<VisionInfo> visionInfoProvider;

    public ProvideImageToScannerImageInteractorFactory(CoreModule module, Provider<ImageCropper> imageCropperProvider, Provider<ImageSizeProvider> imageSizeProvider, Provider<VisionInfo> visionInfoProvider) {
        this.module = module;
        this.imageCropperProvider = imageCropperProvider;
        this.imageSizeProvider = imageSizeProvider;
        this.visionInfoProvider = visionInfoProvider;
    }

    @Override
    public MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> get() {
        return provideImageToScannerImageInteractor(module, imageCropperProvider.get(), imageSizeProvider.get(), visionInfoProvider.get());
    }

    public static MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> provideImageToScannerImageInteractor(CoreModule coreModule, ImageCropper imageCropper, ImageSizeProvider imageSizeProvider, VisionInfo visionInfo) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(coreModule.provideImageToScannerImageInteractor(imageCropper, imageSizeProvider, visionInfo));
    }
}
