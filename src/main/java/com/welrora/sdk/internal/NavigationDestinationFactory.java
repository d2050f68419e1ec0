package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NavigationDestination through DeviceModule.bindLocationFlowRepository, built on a
 * DeviceLocationSource.
 */
public final class NavigationDestinationFactory implements Factory<NavigationDestination> {
  private final DeviceModule module;

  private final Provider<DeviceLocationSource> deviceLocationSourceProvider;

  public NavigationDestinationFactory(DeviceModule module,
      Provider<DeviceLocationSource> deviceLocationSourceProvider) {
    this.module = module;
    this.deviceLocationSourceProvider = deviceLocationSourceProvider;
  }

  /**
   * The location source is resolved on every call; no result is kept.
   */
  @Override
  public NavigationDestination get() {
    return provideNavigationDestination(module, deviceLocationSourceProvider.get());
  }

  public static NavigationDestinationFactory create(DeviceModule module,
      Provider<DeviceLocationSource> deviceLocationSourceProvider) {
    return new NavigationDestinationFactory(module, deviceLocationSourceProvider);
  }

  public static NavigationDestination provideNavigationDestination(DeviceModule module,
      DeviceLocationSource deviceLocationSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.bindLocationFlowRepository(deviceLocationSource));
  }
}
