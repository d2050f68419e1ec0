package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;
import com.welrora.vision.document.internal.detector.TextRecognizerDetector;
import com.welrora.vision.document.internal.domain.ImageToDocumentDetectionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageToDocumentDetectionInteractorFactory implements Factory<ImageToDocumentDetectionInteractor> {
    /**
     * Builds the ImageToDocumentDetectionInteractor from eight collaborators, from the config
     * source through to the debug consumer, in the order DocumentModule expects. A null result
     * throws NullPointerException.
     */
    public static ImageToDocumentDetectionInteractor provideImageToDocumentDetectionInteractor(DocumentModule documentModule, ScannerDataSource<DocumentScannerConfig> scannerDataSource, ImageTooDarkConsumer imageTooDarkConsumer, TextRecognizerDetector textRecognizerDetector, MrzCandidateInteractor mrzCandidateInteractor, MrzDetectionAreaProvider mrzDetectionAreaProvider, MrzDetectionInteractor mrzDetectionInteractor, VisionInfo visionInfo, DebugConsumer debugConsumer) {
        return Preconditions.checkNotNullFromProvides(documentModule.provideImageToDocumentDetectionInteractor(scannerDataSource, imageTooDarkConsumer, textRecognizerDetector, mrzCandidateInteractor, mrzDetectionAreaProvider, mrzDetectionInteractor, visionInfo, debugConsumer));
    }
}
