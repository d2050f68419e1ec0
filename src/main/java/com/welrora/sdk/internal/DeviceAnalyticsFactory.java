/*
 * Supplies the LocationAnalytics from DeviceModule.provideAnalytics, asking the module again on
 * each get(); nothing is cached here, and a null result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAnalyticsFactory implements Factory<LocationAnalytics> {
  private final DeviceModule module;

  public DeviceAnalyticsFactory(DeviceModule module) {
    this.module = module;
  }

  public static LocationAnalytics provide(DeviceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics());
  }

  @Override
  public LocationAnalytics get() {
    return provide(module);
  }

  public static DeviceAnalyticsFactory create(DeviceModule module) {
    return new DeviceAnalyticsFactory(module);
  }
}
