/*
 * Gives consumers an ErrorHandler typed to QesError2, a binding distinct from handlers for other
 * error types such as NfcError2. The factory stores its module and providers at construction and
 * caches no result, so each get() resolves all five providers afresh and builds whatever
 * ErrorPopupModule2 returns.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assembles the QesError2 error handler through ErrorPopupModule2.provideErrorPopupPresenter from
 * five dependencies.
 */
public final class ProvideQesErrorHandlerFactory implements Factory<ErrorHandler<QesError2>> {
    private final ErrorPopupModule2 module;

    private final Provider<WorkerErrorHandler> clicksHandlerProvider;

    private final Provider<ErrorPopupPresenter> presenterProvider;

    private final Provider<QesErrorStateMapper> stateBuilderProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<CoroutineScope> scopeProvider;

    public ProvideQesErrorHandlerFactory(ErrorPopupModule2 module, Provider<WorkerErrorHandler> clicksHandlerProvider, Provider<ErrorPopupPresenter> presenterProvider, Provider<QesErrorStateMapper> stateBuilderProvider, Provider<Analytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.clicksHandlerProvider = clicksHandlerProvider;
        this.presenterProvider = presenterProvider;
        this.stateBuilderProvider = stateBuilderProvider;
        this.analyticsProvider = analyticsProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public ErrorHandler<QesError2> get() {
        // Arguments are evaluated left to right: the clicks handler, then the presenter, the state
        // mapper, analytics and finally the scope. An exception from an earlier provider stops the
        // rest from being asked.
        return provideQesErrorHandler(module, clicksHandlerProvider.get(), presenterProvider.get(), stateBuilderProvider.get(), analyticsProvider.get(), scopeProvider.get());
    }

    /**
     * Each call yields a new factory, because a factory stores the module and providers it is
     * given.
     */
    public static ProvideQesErrorHandlerFactory create(ErrorPopupModule2 module, Provider<WorkerErrorHandler> clicksHandlerProvider, Provider<ErrorPopupPresenter> presenterProvider, Provider<QesErrorStateMapper> stateBuilderProvider, Provider<Analytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
        return new ProvideQesErrorHandlerFactory(module, clicksHandlerProvider, presenterProvider, stateBuilderProvider, analyticsProvider, scopeProvider);
    }

    /**
     * Returns the handler unless provideErrorPopupPresenter gives null, in which case
     * checkNotNullFromProvides throws NullPointerException.
     */
    public static ErrorHandler<QesError2> provideQesErrorHandler(ErrorPopupModule2 instance, WorkerErrorHandler clicksHandler, ErrorPopupPresenter presenter, QesErrorStateMapper stateBuilder, Analytics analytics, CoroutineScope scope) {
        return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupPresenter(clicksHandler, presenter, stateBuilder, analytics, scope));
    }
}
