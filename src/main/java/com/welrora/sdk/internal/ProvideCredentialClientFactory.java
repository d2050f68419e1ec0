/*
 * Builds the QesDownloadSignDocumentWorker for the graph. get() pulls a ProductRequestService and
 * then a Backoff from their providers and hands both, with the held CredentialModule, to the
 * static provideCredentialClient. That method calls createCredentialClient and rejects a null
 * result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the QesDownloadSignDocumentWorker built by CredentialModule.createCredentialClient. It holds
 * providers rather than instances, so each dependency is resolved only when get() runs.
 */
public final class ProvideCredentialClientFactory implements Factory<QesDownloadSignDocumentWorker> {
    private final Provider<Backoff> backoffProvider;
    private final CredentialModule module;
    private final Provider<ProductRequestService> networkServiceProvider;

    public ProvideCredentialClientFactory(CredentialModule credentialModule, Provider<ProductRequestService> networkServiceProvider, Provider<Backoff> backoffProvider) {
        this.module = credentialModule;
        this.networkServiceProvider = networkServiceProvider;
        this.backoffProvider = backoffProvider;
    }

    @Override // javax.inject.Provider
    public QesDownloadSignDocumentWorker get() {
        // Each call resolves both providers again and runs the module method again, so this
        // factory caches nothing; whether the providers hand back shared instances depends on how
        // they were bound.
        return provideCredentialClient(this.module, this.networkServiceProvider.get(), this.backoffProvider.get());
    }

    public static ProvideCredentialClientFactory create(CredentialModule credentialModule, Provider<ProductRequestService> networkServiceProvider, Provider<Backoff> backoffProvider) {
        return new ProvideCredentialClientFactory(credentialModule, networkServiceProvider, backoffProvider);
    }

    public static QesDownloadSignDocumentWorker provideCredentialClient(CredentialModule credentialModule, ProductRequestService networkService, Backoff backoff) {
        // checkNotNullFromProvides throws NullPointerException when createCredentialClient returns
        // null, so a null is caught here instead of in the code that uses the worker.
        return Preconditions.checkNotNullFromProvides(credentialModule.createCredentialClient(networkService, backoff));
    }
}
