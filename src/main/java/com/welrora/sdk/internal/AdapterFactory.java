/*
 * Supplies the error-popup click handler for permission capture failures by asking TinFlowModule,
 * passing it a NavigationListener. Nothing is cached here: each get() resolves the listener again
 * and calls the module again, so any reuse depends on a caller wrapping this factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> {
    private final TinFlowModule module;
    private final Provider<NavigationListener> navigationListenerProvider;

    public AdapterFactory(TinFlowModule tinFlowModule, Provider<NavigationListener> provider) {
        this.module = tinFlowModule;
        this.navigationListenerProvider = provider;
    }

    @Override // javax.inject.Provider
    public ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> get() {
        return provideAdapter(this.module, this.navigationListenerProvider.get());
    }

    public static AdapterFactory create(TinFlowModule tinFlowModule, Provider<NavigationListener> provider) {
        return new AdapterFactory(tinFlowModule, provider);
    }

    /**
     * A null result from providePermissionErrorPopupClicksHandler is turned into a
     * NullPointerException here instead of reaching the caller.
     */
    public static ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> provideAdapter(TinFlowModule tinFlowModule, NavigationListener navigationListener) {
        return Preconditions.checkNotNullFromProvides(tinFlowModule.providePermissionErrorPopupClicksHandler(navigationListener));
    }
}
