/*
 * Provides a NavigatingErrorHandler2 by fetching a NavigationListener on each get and passing it
 * to ErrorPopupModule2.provideNavigationErrorPopupClicksHandler; the factory stores only the
 * module and the provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatingErrorHandler2Factory implements Factory<NavigatingErrorHandler2> {
  private final ErrorPopupModule2 module;

  /**
   * Resolved lazily, so the listener binding is not touched until the first get.
   */
  private final Provider<NavigationListener> navigationListenerProvider;

  public NavigatingErrorHandler2Factory(ErrorPopupModule2 module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public NavigatingErrorHandler2 get() {
    return provideNavigatingErrorHandler(module, navigationListenerProvider.get());
  }

  public static NavigatingErrorHandler2Factory create(ErrorPopupModule2 module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new NavigatingErrorHandler2Factory(module, navigationListenerProvider);
  }

  public static NavigatingErrorHandler2 provideNavigatingErrorHandler(ErrorPopupModule2 instance,
      NavigationListener navigationListener) {
    // A null from the module is turned into a NullPointerException and never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationErrorPopupClicksHandler(navigationListener));
  }
}
