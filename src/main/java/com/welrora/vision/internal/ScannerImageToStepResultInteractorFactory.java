/*
 * Builds the ScannerImageToDocumentStepResultInteractor from DocumentModule and one
 * MrzExtractionStep that turns an Image paired with an MrzBox into a ScannerImage. The interactor
 * it produces is one of the inputs DocumentStepsDataSourceFactory passes on to the module.
 */
package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.vision.ScannerImage;
import com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.Pair;

public final class ScannerImageToStepResultInteractorFactory implements Factory<com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor> {
    private final DocumentModule module;
    private final Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider;

    public ScannerImageToStepResultInteractorFactory(DocumentModule module, Provider<MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage>> mrzExtractionStepProvider) {
        this.module = module;
        this.mrzExtractionStepProvider = mrzExtractionStepProvider;
    }

    @Override
    public ScannerImageToDocumentStepResultInteractor get() {
        // The extraction step is resolved on each get() call, before the module is asked;
        // DocumentDetectionProcessorFactory takes the same step type, and a null interactor from
        // the module throws a NullPointerException.
        return provideScannerImageToDocumentStepResultInteractor(module, mrzExtractionStepProvider.get());
    }

    public static com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor provideScannerImageToDocumentStepResultInteractor(
            DocumentModule instance,
            MrzExtractionStep<Pair<Image, MrzBox>, ScannerImage> mrzExtractionStep) {
        return Preconditions.checkNotNullFromProvides(instance.provideScannerImageToDocumentStepResultInteractor$fourthline_vision_release(mrzExtractionStep));
    }
}
