/*
 * Dagger factory that keeps ErrorPopupModule2 and five Providers and, on each get(), resolves them
 * in declaration order for the static provideReportRepository. The values go positionally to
 * provideActionErrorPopupPresenter as ErrorActionHandler, RemoteReportSource, ErrorPopupPresenter,
 * Analytics and CoroutineScope, and the returned ErrorHandler is checked for null before it is
 * handed out.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the ErrorHandler for AliasedError through
 * ErrorPopupModule2.provideActionErrorPopupPresenter from five dependencies.
 */
public final class ReportRepositoryFactory implements Factory<ErrorHandler<AliasedError>> {

    private final ErrorPopupModule2 module;

    private final Provider<ErrorActionHandler> localProvider;

    private final Provider<RemoteReportSource> remoteProvider;

    private final Provider<ErrorPopupPresenter> dispatcherProvider;

    private final Provider<Analytics> clockProvider;

    /**
     * The scope is passed through unchanged; this factory starts no coroutines.
     */
    private final Provider<CoroutineScope> scopeProvider;

    public ReportRepositoryFactory(ErrorPopupModule2 module, Provider<ErrorActionHandler> localProvider, Provider<RemoteReportSource> remoteProvider, Provider<ErrorPopupPresenter> dispatcherProvider, Provider<Analytics> clockProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public ErrorHandler<AliasedError> get() {
        // No handler is cached, so two get() calls each yield whatever the module builds, with
        // inputs resolved fresh both times.
        return provideReportRepository(this.module, this.localProvider.get(), this.remoteProvider.get(), this.dispatcherProvider.get(), this.clockProvider.get(), this.scopeProvider.get());
    }

    public static ReportRepositoryFactory create(ErrorPopupModule2 module, Provider<ErrorActionHandler> localProvider, Provider<RemoteReportSource> remoteProvider, Provider<ErrorPopupPresenter> dispatcherProvider, Provider<Analytics> clockProvider, Provider<CoroutineScope> scopeProvider) {
        // create() stores the providers without resolving them, so the order in which bindings are
        // built does not matter until get().
        return new ReportRepositoryFactory(module, localProvider, remoteProvider, dispatcherProvider, clockProvider, scopeProvider);
    }

    public static ErrorHandler<AliasedError> provideReportRepository(ErrorPopupModule2 module, ErrorActionHandler local, RemoteReportSource remote, ErrorPopupPresenter dispatcher, Analytics clock, CoroutineScope scope) {
        // A null return raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideActionErrorPopupPresenter(local, remote, dispatcher, clock, scope));
    }
}
