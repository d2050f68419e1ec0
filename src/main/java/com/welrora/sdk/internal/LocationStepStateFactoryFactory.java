/*
 * Supplies a LocationStepStateFactory taken from DeviceModule.provideUiStateProvider; each get()
 * asks the module again, and a null result throws NullPointerException instead of being returned.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationStepStateFactoryFactory implements Factory<LocationStepStateFactory> {
  private final DeviceModule module;

  public LocationStepStateFactoryFactory(DeviceModule module) {
    this.module = module;
  }

  public static LocationStepStateFactory provideLocationStepStateFactory(DeviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiStateProvider());
  }

  @Override
  public LocationStepStateFactory get() {
    return provideLocationStepStateFactory(module);
  }

  public static LocationStepStateFactoryFactory create(DeviceModule module) {
    return new LocationStepStateFactoryFactory(module);
  }
}
