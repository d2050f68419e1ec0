/*
 * Produces the click handler for CaptureFailure.PostProcessingFailure popups via TinFlowModule,
 * feeding it a NavigationListener read from a provider; get fetches the listener and forwards it
 * with the module to the static method.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePostProcessingErrorPopupClicksHandlerFactory
        implements Factory<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> {
    private final TinFlowModule module;
    private final Provider<NavigationListener> navigationListenerProvider;

    public ProvidePostProcessingErrorPopupClicksHandlerFactory(TinFlowModule tinFlowModule, Provider<NavigationListener> provider) {
        this.module = tinFlowModule;
        this.navigationListenerProvider = provider;
    }

    @Override // javax.inject.Provider
    public ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> get() {
        // The listener is requested on every call, so handlers built at different times hold
        // different listeners if the provider returns different ones.
        return providePostProcessingErrorPopupClicksHandler(this.module, this.navigationListenerProvider.get());
    }

    public static ProvidePostProcessingErrorPopupClicksHandlerFactory create(TinFlowModule tinFlowModule, Provider<NavigationListener> provider) {
        return new ProvidePostProcessingErrorPopupClicksHandlerFactory(tinFlowModule, provider);
    }

    public static ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> providePostProcessingErrorPopupClicksHandler(TinFlowModule tinFlowModule, NavigationListener navigationListener) {
        // A null handler from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(tinFlowModule.providePostProcessingErrorPopupClicksHandler(navigationListener));
    }
}
