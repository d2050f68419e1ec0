/*
 * get() resolves the NavigationListener on every call and passes it to the static
 * providePermissionsFailureClickHandler, which calls
 * FlowProvidersModule.providePermissionsFailureHandler. No handler is cached here, so reuse
 * depends on how the caller wraps this factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the click handler for CaptureFailure.PermissionsFailure popups from FlowProvidersModule, wired
 * to a NavigationListener.
 */
public final class PermissionsFailureClickHandlerFactory implements Factory<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> {
  private final FlowProvidersModule module;

  private final Provider<NavigationListener> navigationListenerProvider;

  public PermissionsFailureClickHandlerFactory(FlowProvidersModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> get() {
    // The type argument ties the handler to CaptureFailure.PermissionsFailure, so it cannot be
    // bound where a handler for another error type is asked for.
    return providePermissionsFailureClickHandler(module, navigationListenerProvider.get());
  }

  public static PermissionsFailureClickHandlerFactory create(FlowProvidersModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new PermissionsFailureClickHandlerFactory(module, navigationListenerProvider);
  }

  public static ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> providePermissionsFailureClickHandler(
      FlowProvidersModule module, NavigationListener navigationListener) {
    // A null handler from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePermissionsFailureHandler(navigationListener));
  }
}
