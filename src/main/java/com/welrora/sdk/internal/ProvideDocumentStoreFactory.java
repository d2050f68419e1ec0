/*
 * Turns a DocumentScannerHolder, resolved from its provider inside get(), into the
 * DocumentScannerConfigProvider that consumers inject. The factory keeps only the module and the
 * provider, so every get() resolves the holder again and calls the module anew.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DocumentModule2.bindDocumentProductAsKb derives the DocumentScannerConfigProvider from a DocumentScannerHolder.
 * The same module also provides a DocumentScannerHolder. A null result throws
 * NullPointerException.
 */
public final class ProvideDocumentStoreFactory implements Factory<DocumentScannerConfigProvider> {
    private final DocumentModule2 module;

    private final Provider<DocumentScannerHolder> provider;

    public ProvideDocumentStoreFactory(DocumentModule2 module, Provider<DocumentScannerHolder> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DocumentScannerConfigProvider get() {
        return provideDocumentStore(module, provider.get());
    }

    public static ProvideDocumentStoreFactory create(DocumentModule2 module, Provider<DocumentScannerHolder> provider) {
        return new ProvideDocumentStoreFactory(module, provider);
    }

    /**
     * Being static, this can be called with a holder that is already resolved, without going
     * through the provider.
     */
    public static DocumentScannerConfigProvider provideDocumentStore(DocumentModule2 instance, DocumentScannerHolder scannerHolder) {
        return Preconditions.checkNotNullFromProvides(instance.bindDocumentProductAsKb(scannerHolder));
    }
}
