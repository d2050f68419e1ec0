/*
 * Turns a DocumentScannerHolder into a DocumentScannerResultConsumer. get() resolves the holder
 * from its provider, and the static method passes it to the held DocumentModule2 and checks the
 * result for null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DocumentScannerResultConsumer that DocumentModule2.bindDocumentScannerListener returns
 * for a DocumentScannerHolder.
 */
public final class ProvideDocumentScannerListenerFactory implements Factory<DocumentScannerResultConsumer> {
    private final DocumentModule2 module;
    private final Provider<DocumentScannerHolder> scannerHolderProvider;

    public ProvideDocumentScannerListenerFactory(DocumentModule2 documentModule2, Provider<DocumentScannerHolder> scannerHolderProvider) {
        this.module = documentModule2;
        this.scannerHolderProvider = scannerHolderProvider;
    }

    @Override // javax.inject.Provider
    public DocumentScannerResultConsumer get() {
        // The holder is fetched on every call, so each consumer is built from whatever holder the
        // provider returns at that moment.
        return provideDocumentScannerListener(this.module, this.scannerHolderProvider.get());
    }

    public static ProvideDocumentScannerListenerFactory create(DocumentModule2 documentModule2, Provider<DocumentScannerHolder> scannerHolderProvider) {
        return new ProvideDocumentScannerListenerFactory(documentModule2, scannerHolderProvider);
    }

    public static DocumentScannerResultConsumer provideDocumentScannerListener(DocumentModule2 documentModule2, DocumentScannerHolder documentScannerHolder) {
        // Throws NullPointerException through checkNotNullFromProvides if
        // bindDocumentScannerListener returns null; callers that already hold a module and a
        // holder can use this static method without a factory.
        return Preconditions.checkNotNullFromProvides(documentModule2.bindDocumentScannerListener(documentScannerHolder));
    }
}
