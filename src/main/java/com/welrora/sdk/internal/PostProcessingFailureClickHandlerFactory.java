/*
 * Supplies the click handler for CaptureFailure.PostProcessingFailure popups by giving the
 * NavigationListener to FlowProvidersModule.providePostProcessingFailureClickHandler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostProcessingFailureClickHandlerFactory implements Factory<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> {
  private final FlowProvidersModule module;

  /**
   * In DaggerAppComponent this is the screen component's memoized navigationListenerProvider, so
   * this handler and the scan controller receive the same NavigationListener within one screen.
   */
  private final Provider<NavigationListener> navigationListenerProvider;

  public PostProcessingFailureClickHandlerFactory(FlowProvidersModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> get() {
    // The listener is resolved on each call and this factory keeps no handler instance; a null
    // from the module throws NullPointerException.
    return provide(module, navigationListenerProvider.get());
  }

  public static PostProcessingFailureClickHandlerFactory create(FlowProvidersModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new PostProcessingFailureClickHandlerFactory(module, navigationListenerProvider);
  }

  public static ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> provide(
      FlowProvidersModule module, NavigationListener navigationListener) {
    return Preconditions.checkNotNullFromProvides(
        module.providePostProcessingFailureClickHandler(navigationListener));
  }
}
