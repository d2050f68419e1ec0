package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;
import com.welrora.vision.document.DocumentScannerStep;

import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.datasource.SteadyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentStepsAdapterFactory implements Factory<StepsAdapter<DocumentScannerStep>> {
    /**
     * Besides the frame and steadiness sources, this adapter takes the scanner config, the step
     * interactor and a timeout consumer. All five pass through in declared order, and a null
     * result throws NullPointerException.
     */
    public static StepsAdapter<DocumentScannerStep> provideStepsAdapter(DocumentModule instance,
            DocumentScannerConfig documentScannerConfig, ImageDataSource imageDataSource,
            SteadyDataSource steadyDataSource,
            com.welrora.vision.document.internal.domain.step.DocumentStepInteractor<DocumentScannerStep> documentStepInteractor,
            ScannerTimeoutConsumer scannerTimeoutConsumer) {
        return Preconditions.checkNotNullFromProvides(instance.provideStepsAdapter$fourthline_vision_release(documentScannerConfig, imageDataSource, steadyDataSource, documentStepInteractor, scannerTimeoutConsumer));
    }
}
