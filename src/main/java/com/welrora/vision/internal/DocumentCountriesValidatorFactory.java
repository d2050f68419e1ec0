package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentCountriesValidatorFactory implements Factory<DocumentResultValidator> {
    /**
     * The validator is bound as the general DocumentResultValidator and built from the scanner
     * config. A null result throws NullPointerException.
     */
    public static DocumentResultValidator provideDocumentCountriesValidator(
            DocumentModule instance, DocumentScannerConfig documentScannerConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentCountriesValidator$fourthline_vision_release(documentScannerConfig));
    }
}
