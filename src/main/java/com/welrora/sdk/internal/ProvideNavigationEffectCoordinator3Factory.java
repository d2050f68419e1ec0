/*
 * Supplies a new NavigationEffectCoordinator3 on every get(), with no dependencies. create()
 * returns one shared factory instance.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ProvideNavigationEffectCoordinator3Factory implements Factory<NavigationEffectCoordinator3> {
  public static ProvideNavigationEffectCoordinator3Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEffectCoordinator3 newNavigationEffectCoordinator3() {
    return new NavigationEffectCoordinator3();
  }

  @Override
  public NavigationEffectCoordinator3 get() {
    return newNavigationEffectCoordinator3();
  }

  private static final class InstanceHolder {
    /**
     * Loaded lazily when create() is first called, so the factory is built once however many
     * callers there are.
     */
    private static final ProvideNavigationEffectCoordinator3Factory INSTANCE = new ProvideNavigationEffectCoordinator3Factory();
  }
}
