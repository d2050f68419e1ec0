/*
 * Builds the DocumentStepProvider from twelve inputs that DocumentModule combines: the document
 * ScannerDataSource, a timeout mapper, a detection source, two warning interactors, the detection
 * processor, the image-to-step-result interactor, two ManualStepMrzExtractor instances, a
 * DocumentMrzDetector, a trigger-precondition consumer and a CoroutineContext. Several inputs are
 * built by neighbouring factories: ScannerDataSourceFactory, DocumentDetectionProcessorFactory and
 * ScannerImageToStepResultInteractorFactory produce three of these types. The resulting provider
 * is in turn an input of ScannerTimeoutConsumerFactory, whose output feeds
 * DocumentStepsAdapterFactory, so this factory sits in the middle of the document-scanner chain.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;
import com.welrora.vision.document.internal.domain.DocumentDetectionProcessor;
import com.welrora.vision.document.internal.domain.DocumentMrzDetector;
import com.welrora.vision.document.internal.domain.ManualStepMrzExtractor;
import com.welrora.vision.document.internal.domain.ScannerImageToDocumentStepResultInteractor;
import com.welrora.vision.document.internal.domain.step.DocumentStepProvider;
import com.welrora.vision.internal.domain.TriggerPreconditionConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DocumentStepsDataSourceFactory implements Factory<com.welrora.vision.document.internal.domain.step.DocumentStepProvider> {
    private final DocumentModule module;
    private final Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider;
    private final Provider<DocumentTimeoutMapper> documentTimeoutMapperProvider;
    /**
     * DocumentDetectionSource and DocumentDetectionProcessor are separate inputs; the processor is
     * the one DocumentDetectionProcessorFactory assembles from the cropper, the area providers and
     * the extraction step.
     */
    private final Provider<DocumentDetectionSource> detectionSourceProvider;
    private final Provider<SteadyWarningInteractor> steadyWarningInteractorProvider;
    private final Provider<DocumentDetectionProcessor> documentDetectionProcessorProvider;
    private final Provider<ScannerImageToDocumentStepResultInteractor> scannerImageToDocumentStepResultInteractorProvider;
    /**
     * Two providers share the type ManualStepMrzExtractor, so the compiler cannot catch them being
     * swapped; the first always goes into the module's firstOcrInteractor slot and the second into
     * secondOcrInteractor, and any reordering of constructor arguments, fields or get() arguments
     * changes which extractor the module uses for which role.
     */
    private final Provider<ManualStepMrzExtractor> firstOcrInteractorProvider;
    private final Provider<ManualStepMrzExtractor> secondOcrInteractorProvider;
    private final Provider<DocumentMrzDetector> mrzDetectionInteractorProvider;
    private final Provider<TriggerPreconditionConsumer> triggerPreconditionConsumerProvider;
    private final Provider<NotMrzDetectionWarningInteractor> notMrzDetectionWarningInteractorProvider;
    /**
     * The CoroutineContext is handed to the module as is; this factory adds nothing to it.
     */
    private final Provider<CoroutineContext> coroutineContextProvider;

    /**
     * The constructor only stores providers; nothing is resolved until get(), so building the
     * factory does not touch any dependency value.
     */
    public DocumentStepsDataSourceFactory(DocumentModule module, Provider<ScannerDataSource<DocumentScannerConfig>> scannerDataSourceProvider, Provider<DocumentTimeoutMapper> documentTimeoutMapperProvider, Provider<DocumentDetectionSource> detectionSourceProvider, Provider<SteadyWarningInteractor> steadyWarningInteractorProvider, Provider<DocumentDetectionProcessor> documentDetectionProcessorProvider, Provider<ScannerImageToDocumentStepResultInteractor> scannerImageToDocumentStepResultInteractorProvider, Provider<ManualStepMrzExtractor> firstOcrInteractorProvider, Provider<ManualStepMrzExtractor> secondOcrInteractorProvider, Provider<DocumentMrzDetector> mrzDetectionInteractorProvider, Provider<TriggerPreconditionConsumer> triggerPreconditionConsumerProvider, Provider<NotMrzDetectionWarningInteractor> notMrzDetectionWarningInteractorProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.module = module;
        this.scannerDataSourceProvider = scannerDataSourceProvider;
        this.documentTimeoutMapperProvider = documentTimeoutMapperProvider;
        this.detectionSourceProvider = detectionSourceProvider;
        this.steadyWarningInteractorProvider = steadyWarningInteractorProvider;
        this.documentDetectionProcessorProvider = documentDetectionProcessorProvider;
        this.scannerImageToDocumentStepResultInteractorProvider = scannerImageToDocumentStepResultInteractorProvider;
        this.firstOcrInteractorProvider = firstOcrInteractorProvider;
        this.secondOcrInteractorProvider = secondOcrInteractorProvider;
        this.mrzDetectionInteractorProvider = mrzDetectionInteractorProvider;
        this.triggerPreconditionConsumerProvider = triggerPreconditionConsumerProvider;
        this.notMrzDetectionWarningInteractorProvider = notMrzDetectionWarningInteractorProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public DocumentStepProvider get() {
        // All twelve providers are resolved left to right before the module runs, in exactly the
        // order of the module method's parameters; with the two same-typed extractor arguments,
        // this order is the only thing keeping first and second apart.
        return provideStepsDataSource(module, scannerDataSourceProvider.get(), documentTimeoutMapperProvider.get(), detectionSourceProvider.get(), steadyWarningInteractorProvider.get(), documentDetectionProcessorProvider.get(), scannerImageToDocumentStepResultInteractorProvider.get(), firstOcrInteractorProvider.get(), secondOcrInteractorProvider.get(), mrzDetectionInteractorProvider.get(), triggerPreconditionConsumerProvider.get(), notMrzDetectionWarningInteractorProvider.get(), coroutineContextProvider.get());
    }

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
        // checkNotNullFromProvides turns a null step provider from the module into a
        // NullPointerException, so ScannerTimeoutConsumerFactory never receives null from this
        // path.
        return Preconditions.checkNotNullFromProvides(instance.provideStepsDataSource$fourthline_vision_release(scannerDataSource, documentTimeoutMapper, detectionSource, steadyWarningInteractor, documentDetectionProcessor, scannerImageToDocumentStepResultInteractor, firstOcrInteractor, secondOcrInteractor, mrzDetectionInteractor, triggerPreconditionConsumer, notMrzDetectionWarningInteractor, coroutineContext));
    }
}
