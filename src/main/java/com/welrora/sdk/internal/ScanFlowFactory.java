/*
 * Dagger factory for the agreements view model. It holds the module and one provider for each
 * dependency. get() hands the resolved values to the static method, which calls the module's
 * provideQesFlowCoordinator and rejects a null result. The constructor and create() only store
 * their arguments, so no dependency is resolved until get() is called.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the agreements view model from QesFlowModule.provideQesFlowCoordinator. All nine providers are
 * resolved on every get(), in argument order.
 */
public final class ScanFlowFactory implements Factory<ScanFlow> {
    /**
     * The module whose provideQesFlowCoordinator builds the view model.
     */
    private final QesFlowModule module;
    private final Provider<IdentifierSource> identifierSourceProvider;
    private final Provider<MaskedPhoneListener> maskedPhoneListenerProvider;
    private final Provider<LocalStore> localStoreProvider;
    private final Provider<SignatureDetailsSource> signatureDetailsSourceProvider;
    private final Provider<DocumentSigner> documentSignerProvider;
    /**
     * This handler and the next are kept apart by type argument: QesError2 failures here,
     * AliasedError download failures in the next.
     */
    private final Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider;
    private final Provider<ErrorHandler<AliasedError>> agreementsErrorHandlerProvider;
    /**
     * Its value is passed to the module as the argument just before the coroutine scope.
     */
    private final Provider<ClockSource> clockSourceProvider;
    /**
     * The scope the view model is created with, requested anew on every get().
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * The parameter order is the same here, in create(), in get() and in
     * provideQesFlowCoordinator. A new dependency must be added at the same position in all four.
     */
    public ScanFlowFactory(QesFlowModule module, Provider<IdentifierSource> identifierSourceProvider, Provider<MaskedPhoneListener> maskedPhoneListenerProvider, Provider<LocalStore> localStoreProvider, Provider<SignatureDetailsSource> signatureDetailsSourceProvider, Provider<DocumentSigner> documentSignerProvider, Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider, Provider<ErrorHandler<AliasedError>> agreementsErrorHandlerProvider, Provider<ClockSource> clockSourceProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.module = module;
        this.identifierSourceProvider = identifierSourceProvider;
        this.maskedPhoneListenerProvider = maskedPhoneListenerProvider;
        this.localStoreProvider = localStoreProvider;
        this.signatureDetailsSourceProvider = signatureDetailsSourceProvider;
        this.documentSignerProvider = documentSignerProvider;
        this.qesErrorHandlerProvider = qesErrorHandlerProvider;
        this.agreementsErrorHandlerProvider = agreementsErrorHandlerProvider;
        this.clockSourceProvider = clockSourceProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override // javax.inject.Provider
    public ScanFlow get() {
        // Nothing is cached here: each call asks the module again with freshly resolved values.
        return provideQesFlowCoordinator(module, identifierSourceProvider.get(), maskedPhoneListenerProvider.get(), localStoreProvider.get(), signatureDetailsSourceProvider.get(), documentSignerProvider.get(), qesErrorHandlerProvider.get(), agreementsErrorHandlerProvider.get(), clockSourceProvider.get(), coroutineScopeProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static ScanFlowFactory create(QesFlowModule module, Provider<IdentifierSource> identifierSourceProvider, Provider<MaskedPhoneListener> maskedPhoneListenerProvider, Provider<LocalStore> localStoreProvider, Provider<SignatureDetailsSource> signatureDetailsSourceProvider, Provider<DocumentSigner> documentSignerProvider, Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider, Provider<ErrorHandler<AliasedError>> agreementsErrorHandlerProvider, Provider<ClockSource> clockSourceProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new ScanFlowFactory(module, identifierSourceProvider, maskedPhoneListenerProvider, localStoreProvider, signatureDetailsSourceProvider, documentSignerProvider, qesErrorHandlerProvider, agreementsErrorHandlerProvider, clockSourceProvider, coroutineScopeProvider);
    }

    /**
     * Can be called with already resolved values, bypassing the providers. The module receives
     * them in the same order.
     */
    public static ScanFlow provideQesFlowCoordinator(QesFlowModule module, IdentifierSource identifierSource, MaskedPhoneListener maskedPhoneListener, LocalStore localStore, SignatureDetailsSource signatureDetailsSource, DocumentSigner documentSigner, ErrorHandler<QesError2> qesErrorHandler, ErrorHandler<AliasedError> agreementsErrorHandler, ClockSource clockSource, CoroutineScope coroutineScope) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideQesFlowCoordinator(identifierSource, maskedPhoneListener, localStore, signatureDetailsSource, documentSigner, qesErrorHandler, agreementsErrorHandler, clockSource, coroutineScope));
    }
}
