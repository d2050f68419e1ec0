/*
 * Builds the DocumentResultValidator that DocumentModule derives from the scanner config: get()
 * resolves the config first, then passes it to the static provider, which rejects a null validator
 * with a NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocumentCountriesValidatorFactory implements Factory<DocumentResultValidator> {
    private final DocumentModule module;
    private final Provider<DocumentScannerConfig> configProvider;

    public DocumentCountriesValidatorFactory(DocumentModule module, Provider<DocumentScannerConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public DocumentResultValidator get() {
        // Because the config is read inside get(), a change in what the config provider returns
        // affects only validators created after that change.
        return provideDocumentCountriesValidator(module, configProvider.get());
    }

    public static DocumentResultValidator provideDocumentCountriesValidator(
            DocumentModule instance, DocumentScannerConfig documentScannerConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentCountriesValidator$fourthline_vision_release(documentScannerConfig));
    }
}
