/*
 * Supplies an ErrorPopupClickHandler for scanner failures by passing a NavigationListener from its
 * provider to FlowProvidersModule.provideErrorPopupClickHandler. The listener is resolved on each
 * get(), and a null handler from the module throws a NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type argument fixes the handler to CaptureFailure.ScannerFailure, so it cannot be injected
 * where a handler for a different error type is expected.
 */
public final class ProvideErrorPopupClickHandlerFactory implements Factory<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> {
  private final FlowProvidersModule appModule;

  private final Provider<NavigationListener> navigationListenerProvider;

  public ProvideErrorPopupClickHandlerFactory(FlowProvidersModule appModule,
      Provider<NavigationListener> navigationListenerProvider) {
    this.appModule = appModule;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure.ScannerFailure> get() {
    return provideErrorPopupClickHandler(appModule, navigationListenerProvider.get());
  }

  public static ProvideErrorPopupClickHandlerFactory create(FlowProvidersModule appModule,
      Provider<NavigationListener> navigationListenerProvider) {
    return new ProvideErrorPopupClickHandlerFactory(appModule, navigationListenerProvider);
  }

  public static ErrorPopupClickHandler<CaptureFailure.ScannerFailure> provideErrorPopupClickHandler(
      FlowProvidersModule appModule, NavigationListener navigationListener) {
    // The returned handler is bound to whichever listener the provider gave on this call.
    return Preconditions.checkNotNullFromProvides(appModule.provideErrorPopupClickHandler(navigationListener));
  }
}
