/*
 * Creates the birth-date validator for document scans: get() pulls the current
 * DocumentScannerConfig from its provider and hands it to DocumentModule, which builds the
 * validator from that config.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocumentBirthDateValidatorFactory implements Factory<DocumentBirthDateValidator> {
    private final DocumentModule module;
    private final Provider<DocumentScannerConfig> configProvider;

    public DocumentBirthDateValidatorFactory(DocumentModule module, Provider<DocumentScannerConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public DocumentBirthDateValidator get() {
        // The config is fetched on every get() call, so each validator is built from whatever
        // config the provider returns at that moment; a null validator from the module throws.
        return provideDocumentBirthDateValidator(module, configProvider.get());
    }

    public static DocumentBirthDateValidator provideDocumentBirthDateValidator(
            DocumentModule instance, DocumentScannerConfig documentScannerConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentBirthDateValidator$fourthline_vision_release(documentScannerConfig));
    }
}
