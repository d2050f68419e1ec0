/*
 * Produces the click handler for FlowFailure error popups through FlowErrorModule, supplying a
 * NavigationListener from a provider; get reads the listener and passes it with the module to the
 * static provider method.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFlowFailureErrorPopupClicksHandlerFactory
        implements Factory<ErrorPopupClickHandler<KycError.FlowFailure>> {
    private final FlowErrorModule module;
    private final Provider<NavigationListener> navigationListenerProvider;

    public ProvideFlowFailureErrorPopupClicksHandlerFactory(FlowErrorModule flowErrorModule, Provider<NavigationListener> provider) {
        this.module = flowErrorModule;
        this.navigationListenerProvider = provider;
    }

    @Override // javax.inject.Provider
    public ErrorPopupClickHandler<KycError.FlowFailure> get() {
        // The listener is fetched again on each call, so each handler is built from the listener
        // the provider returns at that time.
        return provideFlowFailureErrorPopupClicksHandler(this.module, this.navigationListenerProvider.get());
    }

    public static ProvideFlowFailureErrorPopupClicksHandlerFactory create(FlowErrorModule flowErrorModule, Provider<NavigationListener> provider) {
        return new ProvideFlowFailureErrorPopupClicksHandlerFactory(flowErrorModule, provider);
    }

    public static ErrorPopupClickHandler<KycError.FlowFailure> provideFlowFailureErrorPopupClicksHandler(FlowErrorModule flowErrorModule, NavigationListener navigationListener) {
        // A null handler from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(flowErrorModule.provideFlowFailureErrorPopupClicksHandler(navigationListener));
    }
}
