package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class DocumentStepsDataSourceFactory implements Factory<com.welrora.vision.document.internal.domain.step.DocumentStepProvider> {
    /**
     * Twelve dependencies pass straight through to the module in this order. firstOcrInteractor
     * and secondOcrInteractor are the only two declared with the same type, so swapping them would
     * still compile; keep first before second. A null result throws NullPointerException.
     */
    public static com.welrora.vision.document.internal.domain.step.DocumentStepProvider provideStepsDataSource(
            DocumentModule instance,
            ScannerDataSource<DocumentScannerConfig> scannerDataSource,
            DocumentTimeoutMapper documentTimeoutMapper, DocumentDetectionSource detectionSource,
            SteadyWarningInteractor steadyWarningInteractor,
            com.welrora.vision.document.internal.domain.DocumentDetectionProcessor documentDetectionProcessor,
            com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor scannerImageToDocumentStepResultInteractor,
            com.welrora.vision.document.internal.domain.ManualStepMrzExtractor firstOcrInteractor,
            com.welrora.vision.document.internal.domain.ManualStepMrzExtractor secondOcrInteractor,
            com.welrora.vision.document.internal.domain.DocumentMrzDetector mrzDetectionInteractor,
            com.welrora.vision.internal.domain.TriggerPreconditionConsumer triggerPreconditionConsumer,
            NotMrzDetectionWarningInteractor notMrzDetectionWarningInteractor,
            CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(instance.provideStepsDataSource$fourthline_vision_release(scannerDataSource, documentTimeoutMapper, detectionSource, steadyWarningInteractor, documentDetectionProcessor, scannerImageToDocumentStepResultInteractor, firstOcrInteractor, secondOcrInteractor, mrzDetectionInteractor, triggerPreconditionConsumer, notMrzDetectionWarningInteractor, coroutineContext));
    }
}
