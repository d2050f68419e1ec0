/*
 * Creates the ScannerTimeoutConsumer from a TimestampProvider, the DocumentStepProvider and a
 * ScannerTimerProvider, which DocumentModule combines. The step provider is the output type of
 * DocumentStepsDataSourceFactory and the timer provider that of MetadataRepositoryFactory, so
 * getting a consumer resolves both of those first. The consumer is in turn an input of
 * DocumentStepsAdapterFactory.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;
import com.welrora.vision.document.internal.domain.step.DocumentStepProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScannerTimeoutConsumerFactory implements Factory<ScannerTimeoutConsumer> {
    private final DocumentModule module;
    private final Provider<TimestampProvider> timestampProvider;
    private final Provider<DocumentStepProvider> documentStepProvider;
    private final Provider<ScannerTimerProvider> scannerTimerProvider;

    public ScannerTimeoutConsumerFactory(DocumentModule module, Provider<TimestampProvider> timestampProvider, Provider<DocumentStepProvider> documentStepProvider, Provider<ScannerTimerProvider> scannerTimerProvider) {
        this.module = module;
        this.timestampProvider = timestampProvider;
        this.documentStepProvider = documentStepProvider;
        this.scannerTimerProvider = scannerTimerProvider;
    }

    @Override
    public ScannerTimeoutConsumer get() {
        // Providers are read left to right, timestamp then step provider then timer, so a failure
        // in the step-provider chain stops the timer provider from being requested.
        return provideScannerTimeoutConsumer(module, timestampProvider.get(), documentStepProvider.get(), scannerTimerProvider.get());
    }

    public static ScannerTimeoutConsumer provideScannerTimeoutConsumer(DocumentModule instance,
            TimestampProvider timestampProvider,
            com.welrora.vision.document.internal.domain.step.DocumentStepProvider documentStepProvider,
            ScannerTimerProvider scannerTimerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideScannerTimeoutConsumer$fourthline_vision_release(timestampProvider, documentStepProvider, scannerTimerProvider));
    }
}
