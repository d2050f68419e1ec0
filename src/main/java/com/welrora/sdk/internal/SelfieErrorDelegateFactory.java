/*
 * Produces a SelfieErrorDelegate by handing a NavigationListener to
 * ErrorPopupModule.provideErrorPopupClicksHandler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieErrorDelegateFactory implements Factory<SelfieErrorDelegate> {
  private final ErrorPopupModule module;

  private final Provider<NavigationListener> navigationListenerProvider;

  public SelfieErrorDelegateFactory(ErrorPopupModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public SelfieErrorDelegate get() {
    // The listener is taken from its provider each time, before the module is called, and the
    // result is returned without caching, so two get() calls can yield two delegates unless the
    // module or a wrapping provider reuses one.
    return provide(module, navigationListenerProvider.get());
  }

  public static SelfieErrorDelegateFactory create(ErrorPopupModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new SelfieErrorDelegateFactory(module, navigationListenerProvider);
  }

  public static SelfieErrorDelegate provide(ErrorPopupModule module,
      NavigationListener navigationListener) {
    return Preconditions.checkNotNullFromProvides(
        module.provideErrorPopupClicksHandler(navigationListener));
  }
}
