/*
 * Produces a DocumentScannerHolder by passing the DocumentMainRepository resolved on each get() to
 * DocumentModule2.provideDocumentProductRepository. A DocumentScannerHolder is also the input that
 * ProvideDocumentStoreFactory takes from its provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDocumentScannerHolderFactory implements Factory<DocumentScannerHolder> {
    private final DocumentModule2 module;

    private final Provider<DocumentMainRepository> provider;

    public ProvideDocumentScannerHolderFactory(DocumentModule2 module, Provider<DocumentMainRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DocumentScannerHolder get() {
        return provideDocumentScannerHolder(module, provider.get());
    }

    public static ProvideDocumentScannerHolderFactory create(DocumentModule2 module, Provider<DocumentMainRepository> provider) {
        return new ProvideDocumentScannerHolderFactory(module, provider);
    }

    /**
     * A null from the module throws NullPointerException, so this method never returns a null
     * holder.
     */
    public static DocumentScannerHolder provideDocumentScannerHolder(DocumentModule2 instance, DocumentMainRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentProductRepository(repository));
    }
}
