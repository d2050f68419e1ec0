/*
 * Assembles the DocumentDetectionProcessor that DocumentModule builds from four collaborators: an
 * IntelligentCropper, an MrzDetectionAreaProvider, a separate DetectionAreaProvider and an
 * MrzExtractionStep that takes an Image paired with an MrzBox and yields a ScannerImage. get()
 * resolves each provider in turn, and the static method passes the four values on unchanged. The
 * resulting processor is one of the inputs DocumentStepsDataSourceFactory takes.
 */
package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;
import com.welrora.vision.document.internal.domain.DocumentDetectionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.Pair;

public final class DocumentDetectionProcessorFactory implements Factory<com.welrora.vision.document.internal.domain.DocumentDetectionProcessor> {
    private final DocumentModule module;
    private final Provider<IntelligentCropper> intelligentCropperProvider;
    private final Provider<MrzDetectionAreaProvider> mrzDetectionAreaProvider;
    private final Provider<DetectionAreaProvider> detectionAreaProvider;
    /**
     * The step's input is a kotlin Pair of an android.media.Image and an MrzBox; the same step
     * type is what ScannerImageToStepResultInteractorFactory takes, so one binding can serve both
     * factories.
     */
    private final Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider;

    public DocumentDetectionProcessorFactory(DocumentModule module, Provider<IntelligentCropper> intelligentCropperProvider, Provider<MrzDetectionAreaProvider> mrzDetectionAreaProvider, Provider<DetectionAreaProvider> detectionAreaProvider, Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider) {
        this.module = module;
        this.intelligentCropperProvider = intelligentCropperProvider;
        this.mrzDetectionAreaProvider = mrzDetectionAreaProvider;
        this.detectionAreaProvider = detectionAreaProvider;
        this.mrzExtractionStepProvider = mrzExtractionStepProvider;
    }

    @Override
    public DocumentDetectionProcessor get() {
        // Java evaluates these provider calls left to right, so if one throws, the later providers
        // are never consulted and the module is not called; a null processor from the module also
        // throws.
        return provideDocumentDetectionProcessor(module, intelligentCropperProvider.get(), mrzDetectionAreaProvider.get(), detectionAreaProvider.get(), mrzExtractionStepProvider.get());
    }

    public static com.welrora.vision.document.internal.domain.DocumentDetectionProcessor provideDocumentDetectionProcessor(
            DocumentModule instance, IntelligentCropper intelligentCropper,
            MrzDetectionAreaProvider mrzDetectionAreaProvider,
            DetectionAreaProvider detectionAreaProvider,
            MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> mrzExtractionStep) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentDetectionProcessor(intelligentCropper, mrzDetectionAreaProvider, detectionAreaProvider, mrzExtractionStep));
    }
}
