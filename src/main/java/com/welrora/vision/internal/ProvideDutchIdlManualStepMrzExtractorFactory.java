package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;
import com.welrora.vision.document.internal.detector.BarcodeScannerDetector;
import com.welrora.vision.document.internal.domain.ManualStepMrzExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class ProvideDutchIdlManualStepMrzExtractorFactory implements Factory<ManualStepMrzExtractor> {
    /**
     * Builds the ManualStepMrzExtractor from the detection area, MRZ detection and candidates, the
     * barcode detector and the image-to-ScannerImage step. A null from DocumentModule throws
     * NullPointerException.
     */
    public static ManualStepMrzExtractor provideDutchIdlManualStepMrzExtractor(DocumentModule documentModule, DetectionAreaProvider detectionAreaProvider, MrzDetectionInteractor mrzDetectionInteractor, VisionInfo visionInfo, BarcodeScannerDetector barcodeScannerDetector, MrzCandidateInteractor mrzCandidateInteractor, MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> mrzExtractionStep) {
        return Preconditions.checkNotNullFromProvides(documentModule.provideDutchIdlManualStepMrzExtractor(detectionAreaProvider, mrzDetectionInteractor, visionInfo, barcodeScannerDetector, mrzCandidateInteractor, mrzExtractionStep));
    }
}
