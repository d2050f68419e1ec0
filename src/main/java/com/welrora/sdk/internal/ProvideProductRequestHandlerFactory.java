/*
 * Supplies LegalDocumentDownloader by calling CredentialModule.provideProductRequestHandler with a
 * ProductRequestService and a Backoff, both resolved from their providers on each get(). The
 * static provideProductRequestHandler makes the module call and the null check, while get() only
 * gathers its arguments.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideProductRequestHandlerFactory implements Factory<LegalDocumentDownloader> {
    private final CredentialModule module;

    private final Provider<ProductRequestService> requestServiceProvider;

    private final Provider<Backoff> backoffProvider;

    public ProvideProductRequestHandlerFactory(CredentialModule module, Provider<ProductRequestService> requestServiceProvider, Provider<Backoff> backoffProvider) {
        this.module = module;
        this.requestServiceProvider = requestServiceProvider;
        this.backoffProvider = backoffProvider;
    }

    @Override
    public LegalDocumentDownloader get() {
        // requestServiceProvider is asked before backoffProvider, matching the parameter order of
        // the module method.
        return provideProductRequestHandler(module, requestServiceProvider.get(), backoffProvider.get());
    }

    public static ProvideProductRequestHandlerFactory create(CredentialModule module, Provider<ProductRequestService> requestServiceProvider, Provider<Backoff> backoffProvider) {
        return new ProvideProductRequestHandlerFactory(module, requestServiceProvider, backoffProvider);
    }

    /**
     * Returns the module's object as is, unless it is null, in which case NullPointerException is
     * thrown.
     */
    public static LegalDocumentDownloader provideProductRequestHandler(CredentialModule instance, ProductRequestService requestService, Backoff backoff) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductRequestHandler(requestService, backoff));
    }
}
