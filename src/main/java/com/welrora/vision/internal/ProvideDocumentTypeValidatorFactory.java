/*
 * Supplies a DocumentTypeValidator that DocumentModule builds from a DocumentScannerConfig; get()
 * resolves the config and then delegates to the static method.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDocumentTypeValidatorFactory implements Factory<DocumentTypeValidator> {
    private final DocumentModule module;
    private final Provider<DocumentScannerConfig> configProvider;

    public ProvideDocumentTypeValidatorFactory(DocumentModule module, Provider<DocumentScannerConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public DocumentTypeValidator get() {
        // The config is resolved on each call, so each validator is built from the config the
        // provider returns at that time.
        return provideDocumentTypeValidator(module, configProvider.get());
    }

    public static DocumentTypeValidator provideDocumentTypeValidator(DocumentModule documentModule, DocumentScannerConfig documentScannerConfig) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(documentModule.provideDocumentTypeValidator$fourthline_vision_release(documentScannerConfig));
    }
}
