/*
 * Wires KycModule to a DocumentIntroTracker and a NavigationListener to yield the handler; the
 * static create and provideService let callers build either the factory or a single handler
 * directly.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a DocumentDetailsEventHandler through provideDocumentIntroPresenter. Nothing is cached: each
 * get() resolves both dependencies and asks the module again.
 */
public final class ServiceFactory implements Factory<DocumentDetailsEventHandler> {
    private final KycModule module;
    private final Provider<DocumentIntroTracker> documentIntroTrackerProvider;
    private final Provider<NavigationListener> navigationListenerProvider;

    public ServiceFactory(KycModule kycModule, Provider<DocumentIntroTracker> provider, Provider<NavigationListener> provider2) {
        this.module = kycModule;
        this.documentIntroTrackerProvider = provider;
        this.navigationListenerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public DocumentDetailsEventHandler get() {
        // The tracker is resolved before the listener, matching the parameter order of
        // provideService.
        return provideService(this.module, this.documentIntroTrackerProvider.get(), this.navigationListenerProvider.get());
    }

    public static ServiceFactory create(KycModule kycModule, Provider<DocumentIntroTracker> provider, Provider<NavigationListener> provider2) {
        return new ServiceFactory(kycModule, provider, provider2);
    }

    /**
     * The tracker arrives as orcaTracker and goes first to provideDocumentIntroPresenter; a null
     * result becomes a NullPointerException from checkNotNullFromProvides.
     */
    public static DocumentDetailsEventHandler provideService(KycModule kycModule, DocumentIntroTracker orcaTracker, NavigationListener navigationListener) {
        return Preconditions.checkNotNullFromProvides(kycModule.provideDocumentIntroPresenter(orcaTracker, navigationListener));
    }
}
