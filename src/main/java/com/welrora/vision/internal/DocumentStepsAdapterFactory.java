/*
 * Builds the StepsAdapter for DocumentScannerStep by handing DocumentModule the scanner config,
 * the ImageDataSource and SteadyDataSource, the step interactor and a ScannerTimeoutConsumer.
 * get() resolves all five providers and the static method passes them on unchanged. The
 * ScannerTimeoutConsumer is the type ScannerTimeoutConsumerFactory produces from the
 * DocumentStepProvider, so resolving this adapter pulls in the whole step-provider chain.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;
import com.welrora.vision.document.DocumentScannerStep;

import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.datasource.SteadyDataSource;
import com.welrora.vision.document.internal.domain.step.DocumentStepInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocumentStepsAdapterFactory implements Factory<StepsAdapter<DocumentScannerStep>> {
    private final DocumentModule module;
    private final Provider<DocumentScannerConfig> documentScannerConfigProvider;
    private final Provider<ImageDataSource> imageDataSourceProvider;
    /**
     * SteadyDataSource is the type SteadyDataSourceFactory builds from gyroscope and accelerometer
     * flows, and the selfie adapter factory takes the same type.
     */
    private final Provider<SteadyDataSource> steadyDataSourceProvider;
    private final Provider<DocumentStepInteractor<DocumentScannerStep>> documentStepInteractorProvider;
    private final Provider<ScannerTimeoutConsumer> scannerTimeoutConsumerProvider;

    public DocumentStepsAdapterFactory(DocumentModule module, Provider<DocumentScannerConfig> documentScannerConfigProvider, Provider<ImageDataSource> imageDataSourceProvider, Provider<SteadyDataSource> steadyDataSourceProvider, Provider<DocumentStepInteractor<DocumentScannerStep>> documentStepInteractorProvider, Provider<ScannerTimeoutConsumer> scannerTimeoutConsumerProvider) {
        this.module = module;
        this.documentScannerConfigProvider = documentScannerConfigProvider;
        this.imageDataSourceProvider = imageDataSourceProvider;
        this.steadyDataSourceProvider = steadyDataSourceProvider;
        this.documentStepInteractorProvider = documentStepInteractorProvider;
        this.scannerTimeoutConsumerProvider = scannerTimeoutConsumerProvider;
    }

    @Override
    public StepsAdapter<DocumentScannerStep> get() {
        // Providers are read in declaration order on every call, so each adapter gets freshly
        // resolved inputs unless the bindings behind the providers are scoped.
        return provideStepsAdapter(module, documentScannerConfigProvider.get(), imageDataSourceProvider.get(), steadyDataSourceProvider.get(), documentStepInteractorProvider.get(), scannerTimeoutConsumerProvider.get());
    }

    public static StepsAdapter<DocumentScannerStep> provideStepsAdapter(DocumentModule instance,
            DocumentScannerConfig documentScannerConfig, ImageDataSource imageDataSource,
            SteadyDataSource steadyDataSource,
            com.welrora.vision.document.internal.domain.step.DocumentStepInteractor<DocumentScannerStep> documentStepInteractor,
            ScannerTimeoutConsumer scannerTimeoutConsumer) {
        // A null adapter from the module raises a NullPointerException here instead of reaching
        // the scanner.
        return Preconditions.checkNotNullFromProvides(instance.provideStepsAdapter$fourthline_vision_release(documentScannerConfig, imageDataSource, steadyDataSource, documentStepInteractor, scannerTimeoutConsumer));
    }
}
