/*
 * Lets Dagger obtain the VerificationError ErrorPopupClickHandler from EventHandlerModule. get()
 * resolves the NavigationListener and passes it with the module to the static
 * provideErrorPopupClickHandler. create() and the constructor only store the module and the
 * provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The VerificationError-typed click handler comes from
 * EventHandlerModule.provideNavigationRequestHandler.
 */
public final class EventHandlerModule_ProvideErrorPopupClickHandlerFactory implements Factory<ErrorPopupClickHandler<VerificationError>> {
    private final EventHandlerModule module;

    /**
     * Read on every get(), so each handler is built with whatever listener the provider returns at
     * that moment.
     */
    private final Provider<NavigationListener> provider;

    /**
     * Stores both arguments unchecked; a null provider fails only at get().
     */
    public EventHandlerModule_ProvideErrorPopupClickHandlerFactory(EventHandlerModule module, Provider<NavigationListener> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ErrorPopupClickHandler<VerificationError> get() {
        return provideErrorPopupClickHandler(module, provider.get());
    }

    public static EventHandlerModule_ProvideErrorPopupClickHandlerFactory create(EventHandlerModule module, Provider<NavigationListener> provider) {
        return new EventHandlerModule_ProvideErrorPopupClickHandlerFactory(module, provider);
    }

    /**
     * The NavigationListener is passed in as resolved, and a null from the module throws
     * NullPointerException.
     */
    public static ErrorPopupClickHandler<VerificationError> provideErrorPopupClickHandler(EventHandlerModule instance, NavigationListener navigationListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationRequestHandler(navigationListener));
    }
}
