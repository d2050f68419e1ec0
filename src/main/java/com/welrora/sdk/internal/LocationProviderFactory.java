/*
 * Supplies the core LocationProvider from ActivityModule.provideLocationProvider, so each factory
 * is tied to the one activity module instance it was given; each get() asks the module again, and
 * a null throws NullPointerException.
 */
package com.welrora.sdk.internal;

import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final ActivityModule module;

  public LocationProviderFactory(ActivityModule module) {
    this.module = module;
  }

  public static LocationProvider provideLocationProvider(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider());
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(module);
  }

  public static LocationProviderFactory create(ActivityModule module) {
    return new LocationProviderFactory(module);
  }
}
