/*
 * Supplies the popup click handler for VerificationError from
 * DependencyModule.provideNavigationClicksHandler, wired to a NavigationListener. get() resolves
 * the listener on every call and routes it through the static
 * provideVerificationErrorClickHandler, which throws NullPointerException if the module returns
 * null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type argument limits this binding to handlers of VerificationError; a handler for another
 * error type has a different type and is bound separately.
 */
public final class VerificationErrorClickHandlerFactory implements Factory<ErrorPopupClickHandler<VerificationError>> {
  private final DependencyModule module;

  private final Provider<NavigationListener> navigationListenerProvider;

  public VerificationErrorClickHandlerFactory(DependencyModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public ErrorPopupClickHandler<VerificationError> get() {
    return provideVerificationErrorClickHandler(module, navigationListenerProvider.get());
  }

  public static VerificationErrorClickHandlerFactory create(DependencyModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new VerificationErrorClickHandlerFactory(module, navigationListenerProvider);
  }

  public static ErrorPopupClickHandler<VerificationError> provideVerificationErrorClickHandler(
      DependencyModule module, NavigationListener navigationListener) {
    return Preconditions.checkNotNullFromProvides(module.provideNavigationClicksHandler(navigationListener));
  }
}
