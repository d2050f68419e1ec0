package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentBirthDateValidatorFactory implements Factory<DocumentBirthDateValidator> {
    /**
     * The validator is built from the given scanner config. A null result throws
     * NullPointerException instead of being injected.
     */
    public static DocumentBirthDateValidator provideDocumentBirthDateValidator(
            DocumentModule instance, DocumentScannerConfig documentScannerConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentBirthDateValidator$fourthline_vision_release(documentScannerConfig));
    }
}
