/*
 * Builds a QesSignPresenter through QesFlowModule.provideSignCoordinator from eight dependencies:
 * a SignStateReducer, NamedValues, an OtpVerifier, a SignatureService, two ErrorHandlers for
 * different error types, AnalyticsEvents and a CoroutineScope. get() resolves the eight providers
 * in declaration order and hands them positionally to the static provideSessionManager, which
 * rejects a null result. Nothing is cached, so each get() requests every input again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SessionManagerFactory implements Factory<QesSignPresenter> {

    private final QesFlowModule module;

    private final Provider<SignStateReducer> authProvider;

    private final Provider<NamedValues> tokenProvider;

    private final Provider<OtpVerifier> clockProvider;

    private final Provider<SignatureService> storeProvider;

    /**
     * logProvider and eventProvider both carry ErrorHandlers and differ only in type argument;
     * swapping them in the static call does not compile, so keep their order matched to the module
     * parameters.
     */
    private final Provider<ErrorHandler<QesError2>> logProvider;

    private final Provider<ErrorHandler<OrcaError>> eventProvider;

    private final Provider<AnalyticsEvents> policyProvider;

    /**
     * The scope is forwarded as is; this factory launches nothing in it.
     */
    private final Provider<CoroutineScope> scopeProvider;

    public SessionManagerFactory(QesFlowModule module, Provider<SignStateReducer> authProvider, Provider<NamedValues> tokenProvider, Provider<OtpVerifier> clockProvider, Provider<SignatureService> storeProvider, Provider<ErrorHandler<QesError2>> logProvider, Provider<ErrorHandler<OrcaError>> eventProvider, Provider<AnalyticsEvents> policyProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.tokenProvider = tokenProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.logProvider = logProvider;
        this.eventProvider = eventProvider;
        this.policyProvider = policyProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public QesSignPresenter get() {
        return provideSessionManager(this.module, this.authProvider.get(), this.tokenProvider.get(), this.clockProvider.get(), this.storeProvider.get(), this.logProvider.get(), this.eventProvider.get(), this.policyProvider.get(), this.scopeProvider.get());
    }

    public static SessionManagerFactory create(QesFlowModule module, Provider<SignStateReducer> authProvider, Provider<NamedValues> tokenProvider, Provider<OtpVerifier> clockProvider, Provider<SignatureService> storeProvider, Provider<ErrorHandler<QesError2>> logProvider, Provider<ErrorHandler<OrcaError>> eventProvider, Provider<AnalyticsEvents> policyProvider, Provider<CoroutineScope> scopeProvider) {
        // create() stores the providers unresolved, so none of the eight bindings is touched until
        // get().
        return new SessionManagerFactory(module, authProvider, tokenProvider, clockProvider, storeProvider, logProvider, eventProvider, policyProvider, scopeProvider);
    }

    public static QesSignPresenter provideSessionManager(QesFlowModule module, SignStateReducer auth, NamedValues token, OtpVerifier clock, SignatureService store, ErrorHandler<QesError2> log, ErrorHandler<OrcaError> event, AnalyticsEvents policy, CoroutineScope scope) {
        // If provideSignCoordinator returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(module.provideSignCoordinator(auth, token, clock, store, log, event, policy, scope));
    }
}
