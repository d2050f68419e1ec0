/*
 * Builds the ManualStepMrzExtractor that DocumentModule.provideDutchIdlManualStepMrzExtractor
 * assembles from six collaborators: a DetectionAreaProvider, an MrzDetectionInteractor,
 * VisionInfo, a BarcodeScannerDetector, an MrzCandidateInteractor and an MrzExtractionStep. The
 * factory stores a provider for each and resolves them only in get(). get() then defers to the
 * static method, which makes the module call and checks the result for null.
 */
package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;
import com.welrora.vision.document.internal.detector.BarcodeScannerDetector;
import com.welrora.vision.document.internal.domain.ManualStepMrzExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.Pair;

public final class ProvideDutchIdlManualStepMrzExtractorFactory implements Factory<ManualStepMrzExtractor> {
    private final DocumentModule module;
    private final Provider<DetectionAreaProvider> detectionAreaProvider;
    private final Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider;
    private final Provider<VisionInfo> visionInfoProvider;
    private final Provider<BarcodeScannerDetector> barcodeScannerDetectorProvider;
    private final Provider<MrzCandidateInteractor> mrzCandidateInteractorProvider;
    /**
     * This step maps a pair of an Android Image and an MrzBox to a ScannerImage; the full generic
     * type is part of the binding key, so the bound step must match it exactly or the graph cannot
     * supply it.
     */
    private final Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider;

    public ProvideDutchIdlManualStepMrzExtractorFactory(DocumentModule module, Provider<DetectionAreaProvider> detectionAreaProvider, Provider<MrzDetectionInteractor> mrzDetectionInteractorProvider, Provider<VisionInfo> visionInfoProvider, Provider<BarcodeScannerDetector> barcodeScannerDetectorProvider, Provider<MrzCandidateInteractor> mrzCandidateInteractorProvider, Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider) {
        this.module = module;
        this.detectionAreaProvider = detectionAreaProvider;
        this.mrzDetectionInteractorProvider = mrzDetectionInteractorProvider;
        this.visionInfoProvider = visionInfoProvider;
        this.barcodeScannerDetectorProvider = barcodeScannerDetectorProvider;
        this.mrzCandidateInteractorProvider = mrzCandidateInteractorProvider;
        this.mrzExtractionStepProvider = mrzExtractionStepProvider;
    }

    @Override
    public ManualStepMrzExtractor get() {
        // Resolution runs left to right, from detectionAreaProvider to mrzExtractionStepProvider;
        // an exception from any provider stops the call before the extractor is built.
        return provideDutchIdlManualStepMrzExtractor(module, detectionAreaProvider.get(), mrzDetectionInteractorProvider.get(), visionInfoProvider.get(), barcodeScannerDetectorProvider.get(), mrzCandidateInteractorProvider.get(), mrzExtractionStepProvider.get());
    }

    public static ManualStepMrzExtractor provideDutchIdlManualStepMrzExtractor(DocumentModule documentModule, DetectionAreaProvider detectionAreaProvider, MrzDetectionInteractor mrzDetectionInteractor, VisionInfo visionInfo, BarcodeScannerDetector barcodeScannerDetector, MrzCandidateInteractor mrzCandidateInteractor, MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> mrzExtractionStep) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(documentModule.provideDutchIdlManualStepMrzExtractor(detectionAreaProvider, mrzDetectionInteractor, visionInfo, barcodeScannerDetector, mrzCandidateInteractor, mrzExtractionStep));
    }
}
