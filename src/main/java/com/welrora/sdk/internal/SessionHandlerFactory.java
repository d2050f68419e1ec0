/*
 * Dagger factory: get() resolves the DocumentScannerConfigProvider and passes it with the module
 * to the static provideSessionHandler, which calls provideDocumentScannerAnalytics.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds DocumentScannerAnalytics from the DocumentScannerConfigProvider returned by the client provider.
 */
public final class SessionHandlerFactory implements Factory<DocumentScannerAnalytics> {

    private final DocumentScannerModule container;

    /**
     * Resolved on every get(); whether the same config provider is reused depends on its own
     * binding.
     */
    private final Provider<DocumentScannerConfigProvider> clientProvider;

    public SessionHandlerFactory(DocumentScannerModule container, Provider<DocumentScannerConfigProvider> clientProvider) {
        this.container = container;
        this.clientProvider = clientProvider;
    }

    @Override
    public DocumentScannerAnalytics get() {
        return provideSessionHandler(this.container, this.clientProvider.get());
    }

    public static SessionHandlerFactory create(DocumentScannerModule container, Provider<DocumentScannerConfigProvider> clientProvider) {
        // Only stores its arguments; nothing is resolved at creation.
        return new SessionHandlerFactory(container, clientProvider);
    }

    public static DocumentScannerAnalytics provideSessionHandler(DocumentScannerModule container, DocumentScannerConfigProvider client) {
        // A null analytics object from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideDocumentScannerAnalytics(client));
    }
}
