/*
 * get() resolves the DeviceLocationSource afresh on every call and passes it through the static
 * provideNavigationDestination. Two get() calls on an unscoped source therefore give two separate
 * results. The static method can also be called directly with a source already in hand.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the location holder (Locale2) through DeviceModule.bindLocationFlowRepository, built on a
 * DeviceLocationSource.
 */
public final class NavigationDestinationFactory implements Factory<Locale2> {
  private final DeviceModule module;

  /**
   * Stored unresolved, so constructing the factory creates nothing.
   */
  private final Provider<DeviceLocationSource> deviceLocationSourceProvider;

  public NavigationDestinationFactory(DeviceModule module,
      Provider<DeviceLocationSource> deviceLocationSourceProvider) {
    this.module = module;
    this.deviceLocationSourceProvider = deviceLocationSourceProvider;
  }

  @Override
  public Locale2 get() {
    return provideNavigationDestination(module, deviceLocationSourceProvider.get());
  }

  public static NavigationDestinationFactory create(DeviceModule module,
      Provider<DeviceLocationSource> deviceLocationSourceProvider) {
    return new NavigationDestinationFactory(module, deviceLocationSourceProvider);
  }

  public static Locale2 provideNavigationDestination(DeviceModule module,
      DeviceLocationSource deviceLocationSource) {
    // A null from bindLocationFlowRepository throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.bindLocationFlowRepository(deviceLocationSource));
  }
}
