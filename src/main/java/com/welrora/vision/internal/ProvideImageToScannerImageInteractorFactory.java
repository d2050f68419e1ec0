package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class ProvideImageToScannerImageInteractorFactory implements Factory<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> {
    /**
     * Builds the MrzExtractionStep that turns an Image paired with its MrzBox into a ScannerImage.
     * Throws NullPointerException if CoreModule returns null.
     */
    public static MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> provideImageToScannerImageInteractor(CoreModule coreModule, ImageCropper imageCropper, ImageSizeProvider imageSizeProvider, VisionInfo visionInfo) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideImageToScannerImageInteractor(imageCropper, imageSizeProvider, visionInfo));
    }
}
