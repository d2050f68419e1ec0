package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDocumentTypeValidatorFactory implements Factory<DocumentTypeValidator> {
    /**
     * Builds the DocumentTypeValidator from the document scanner config. Throws
     * NullPointerException if the module returns null.
     */
    public static DocumentTypeValidator provideDocumentTypeValidator(DocumentModule documentModule, DocumentScannerConfig documentScannerConfig) {
        return Preconditions.checkNotNullFromProvides(documentModule.provideDocumentTypeValidator$fourthline_vision_release(documentScannerConfig));
    }
}
