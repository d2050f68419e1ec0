/*
 * Supplies NavigationErrorPopupStateBuilder values from
 * ErrorPopupModule2.provideNavigationErrorPopupStateBuilder; get delegates to the static method,
 * which calls the module each time.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationErrorPopupStateBuilderFactory implements Factory<NavigationErrorPopupStateBuilder> {
  private final ErrorPopupModule2 module;

  public NavigationErrorPopupStateBuilderFactory(ErrorPopupModule2 module) {
    this.module = module;
  }

  public static NavigationErrorPopupStateBuilder provideNavigationErrorPopupStateBuilder(
      ErrorPopupModule2 instance) {
    // Throws NullPointerException if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationErrorPopupStateBuilder());
  }

  @Override
  public NavigationErrorPopupStateBuilder get() {
    return provideNavigationErrorPopupStateBuilder(module);
  }

  public static NavigationErrorPopupStateBuilderFactory create(ErrorPopupModule2 module) {
    // Only wraps the module; the builder is not requested until get runs.
    return new NavigationErrorPopupStateBuilderFactory(module);
  }
}
