/*
 * A Dagger factory that asks NfcErrorModule for the popup click handler, passing it a
 * NavigationListener. get() resolves the listener and passes it to the static proxy method, which
 * code already holding a listener can call directly.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Comes from NfcErrorModule, yet the handled type is CaptureFailure.PermissionsFailure. The
 * navigation listener is resolved on each get().
 */
public final class NfcErrorModule_ProvideErrorPopupClickHandlerFactory implements Factory<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> {
  private final NfcErrorModule module;

  /**
   * Only stored at construction, so building the factory does not touch the listener.
   */
  private final Provider<NavigationListener> navigationListenerProvider;

  public NfcErrorModule_ProvideErrorPopupClickHandlerFactory(NfcErrorModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> get() {
    // The module runs only after the listener has been resolved, so it always receives a concrete
    // listener instance.
    return proxyProvideErrorPopupClickHandler(module, navigationListenerProvider.get());
  }

  public static NfcErrorModule_ProvideErrorPopupClickHandlerFactory create(NfcErrorModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new NfcErrorModule_ProvideErrorPopupClickHandlerFactory(module, navigationListenerProvider);
  }

  /**
   * Static, so it can be called without a factory instance. It adds only the null check to the
   * module call.
   */
  public static ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> proxyProvideErrorPopupClickHandler(
      NfcErrorModule instance, NavigationListener navigationListener) {
    // A null click handler from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupClickHandler(navigationListener));
  }
}
