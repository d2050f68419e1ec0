/*
 * Provides the click handler for post-processing capture failures by passing a NavigationListener
 * to PostProcessingErrorModule.providePostProcessingClickHandler. The listener is fetched from its
 * provider on every get, and the module is called again each time, so nothing is cached here.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostProcessingClickHandlerFactory implements Factory<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> {
  private final PostProcessingErrorModule module;

  /**
   * Resolved lazily and stored only so get can ask it for a listener.
   */
  private final Provider<NavigationListener> navigationListenerProvider;

  public PostProcessingClickHandlerFactory(PostProcessingErrorModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> get() {
    return providePostProcessingClickHandler(module, navigationListenerProvider.get());
  }

  public static PostProcessingClickHandlerFactory create(PostProcessingErrorModule module,
      Provider<NavigationListener> navigationListenerProvider) {
    return new PostProcessingClickHandlerFactory(module, navigationListenerProvider);
  }

  public static ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> providePostProcessingClickHandler(
      PostProcessingErrorModule instance, NavigationListener navigationListener) {
    // A null handler from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePostProcessingClickHandler(navigationListener));
  }
}
