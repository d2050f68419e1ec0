package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerTimeoutConsumerFactory implements Factory<ScannerTimeoutConsumer> {
    /**
     * The timeout consumer is built from a timestamp source, the document step provider and the
     * scanner timer. A null module result throws NullPointerException.
     */
    public static ScannerTimeoutConsumer provideScannerTimeoutConsumer(DocumentModule instance,
            TimestampProvider timestampProvider,
            com.welrora.vision.document.internal.domain.step.DocumentStepProvider documentStepProvider,
            ScannerTimerProvider scannerTimerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideScannerTimeoutConsumer$fourthline_vision_release(timestampProvider, documentStepProvider, scannerTimerProvider));
    }
}
