package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class DocumentDetectionProcessorFactory implements Factory<com.welrora.vision.document.internal.domain.DocumentDetectionProcessor> {
    /**
     * Combines the cropper, both detection area providers and MRZ extraction into one processor.
     * The two area providers have distinct types, so swapping them fails to compile. A null result
     * throws.
     */
    public static com.welrora.vision.document.internal.domain.DocumentDetectionProcessor provideDocumentDetectionProcessor(
            DocumentModule instance, IntelligentCropper intelligentCropper,
            MrzDetectionAreaProvider mrzDetectionAreaProvider,
            DetectionAreaProvider detectionAreaProvider,
            MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> mrzExtractionStep) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentDetectionProcessor(intelligentCropper, mrzDetectionAreaProvider, detectionAreaProvider, mrzExtractionStep));
    }
}
