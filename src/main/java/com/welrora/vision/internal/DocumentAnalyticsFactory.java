/*
 * Builds the document-scanner analytics object from DocumentModule, feeding it two error
 * reporters, one typed for DocumentScannerError and one for DocumentScannerStepError, plus the
 * DocumentScannerConfig.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;
import com.welrora.vision.document.DocumentScannerError;
import com.welrora.vision.document.DocumentScannerStep;
import com.welrora.vision.document.DocumentScannerStepError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentAnalyticsFactory implements Factory<SelfieAnalytics<DocumentScannerStep>> {
    public static SelfieAnalytics<DocumentScannerStep> provideDocumentAnalytics(
            DocumentModule instance,
            SelfieErrorReporter<DocumentScannerError> documentErrorReporter,
            SelfieErrorReporter<DocumentScannerStepError> documentStepErrorReporter,
            DocumentScannerConfig documentScannerConfig) {
        // A null analytics object from the module throws a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentAnalytics(documentErrorReporter, documentStepErrorReporter, documentScannerConfig));
    }
}
