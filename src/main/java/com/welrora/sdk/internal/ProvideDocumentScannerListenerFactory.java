package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DocumentScannerResultConsumer that DocumentModule2.bindDocumentScannerResultConsumer returns
 * for a DocumentScannerHolder.
 */
public final class ProvideDocumentScannerResultConsumerFactory implements Factory<DocumentScannerResultConsumer> {
    private final DocumentModule2 module;
    private final Provider<DocumentScannerHolder> scannerHolderProvider;

    public ProvideDocumentScannerResultConsumerFactory(DocumentModule2 documentModule2, Provider<DocumentScannerHolder> scannerHolderProvider) {
        this.module = documentModule2;
        this.scannerHolderProvider = scannerHolderProvider;
    }

    @Override // javax.inject.Provider
    public DocumentScannerResultConsumer get() {
        // The holder is fetched from its provider on every call. This class keeps no instance
        // between calls.
        return provideDocumentScannerResultConsumer(this.module, this.scannerHolderProvider.get());
    }

    public static ProvideDocumentScannerResultConsumerFactory create(DocumentModule2 documentModule2, Provider<DocumentScannerHolder> scannerHolderProvider) {
        return new ProvideDocumentScannerResultConsumerFactory(documentModule2, scannerHolderProvider);
    }

    public static DocumentScannerResultConsumer provideDocumentScannerResultConsumer(DocumentModule2 documentModule2, DocumentScannerHolder documentScannerHolder) {
        // A null listener from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(documentModule2.bindDocumentScannerResultConsumer(documentScannerHolder));
    }
}
