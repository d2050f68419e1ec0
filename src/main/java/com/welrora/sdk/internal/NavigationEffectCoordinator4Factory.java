/*
 * Returns a new NavigationEffectCoordinator4 from its no-argument constructor whenever get or
 * newInstance is called, keeping no reference to it.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationEffectCoordinator4Factory implements Factory<NavigationEffectCoordinator4> {
  @Override
  public NavigationEffectCoordinator4 get() {
    return newInstance();
  }

  public static NavigationEffectCoordinator4Factory instance() {
    return Holder.INSTANCE;
  }

  public static NavigationEffectCoordinator4 newInstance() {
    return new NavigationEffectCoordinator4();
  }

  /**
   * The JVM sets up this holder on the first instance() call, so every caller shares one factory.
   */
  private static final class Holder {
    private static final NavigationEffectCoordinator4Factory INSTANCE = new NavigationEffectCoordinator4Factory();
  }
}
