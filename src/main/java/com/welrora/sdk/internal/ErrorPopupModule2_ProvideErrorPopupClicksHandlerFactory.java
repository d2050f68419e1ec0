/*
 * Lets Dagger obtain an ErrorPopupClicksHandler from ErrorPopupModule2. get() resolves an
 * OrcaErrorHandler2 and a ResultCallback2 and passes them with the module to the static
 * provideErrorPopupClicksHandler. create() and the constructor only store the module and the two
 * providers, so nothing is resolved when the factory is built.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ErrorPopupClicksHandler through provideWorkerErrorPopupClicksHandler.
 */
public final class ErrorPopupModule2_ProvideErrorPopupClicksHandlerFactory implements Factory<ErrorPopupClicksHandler> {
    /**
     * The module is used only by the static provide method, which get() calls with this instance.
     */
    private final ErrorPopupModule2 module;

    private final Provider<OrcaErrorHandler2> orcaErrorHandlerProvider;

    private final Provider<ResultCallback2> orcaDestroyerProvider;

    /**
     * No argument is checked here; a null provider fails only when get() calls it.
     */
    public ErrorPopupModule2_ProvideErrorPopupClicksHandlerFactory(ErrorPopupModule2 module, Provider<OrcaErrorHandler2> orcaErrorHandlerProvider, Provider<ResultCallback2> orcaDestroyerProvider) {
        this.module = module;
        this.orcaErrorHandlerProvider = orcaErrorHandlerProvider;
        this.orcaDestroyerProvider = orcaDestroyerProvider;
    }

    @Override
    public ErrorPopupClicksHandler get() {
        // The OrcaErrorHandler2 is resolved before the ResultCallback2, both anew on each call.
        return provideErrorPopupClicksHandler(module, orcaErrorHandlerProvider.get(), orcaDestroyerProvider.get());
    }

    /**
     * Same arguments in the same order as the constructor, and no other work.
     */
    public static ErrorPopupModule2_ProvideErrorPopupClicksHandlerFactory create(ErrorPopupModule2 module, Provider<OrcaErrorHandler2> orcaErrorHandlerProvider, Provider<ResultCallback2> orcaDestroyerProvider) {
        return new ErrorPopupModule2_ProvideErrorPopupClicksHandlerFactory(module, orcaErrorHandlerProvider, orcaDestroyerProvider);
    }

    /**
     * The ResultCallback2 parameter is fed from orcaDestroyerProvider. A null from the module
     * throws NullPointerException instead of being injected.
     */
    public static ErrorPopupClicksHandler provideErrorPopupClicksHandler(ErrorPopupModule2 instance, OrcaErrorHandler2 orcaErrorHandler, ResultCallback2 resultCallback) {
        return Preconditions.checkNotNullFromProvides(instance.provideWorkerErrorPopupClicksHandler(orcaErrorHandler, resultCallback));
    }
}
