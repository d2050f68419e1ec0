/*
 * Turns one Locale2 into another through DeviceModule.bindLocationScannerRepository, with the
 * input Locale2 coming from an injected provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a Locale2 from the location holder that is resolved again on each get(). No instance
 * is kept.
 */
public final class Locale2Factory implements Factory<Locale2> {
  private final DeviceModule module;

  private final Provider<Locale2> navigationDestinationProvider;

  public Locale2Factory(DeviceModule module,
      Provider<Locale2> navigationDestinationProvider) {
    this.module = module;
    this.navigationDestinationProvider = navigationDestinationProvider;
  }

  @Override
  public Locale2 get() {
    // The input is read from the provider before the module runs, so if the provider throws, the
    // module is never called.
    return provide(module, navigationDestinationProvider.get());
  }

  public static Locale2Factory create(DeviceModule module,
      Provider<Locale2> navigationDestinationProvider) {
    return new Locale2Factory(module, navigationDestinationProvider);
  }

  /**
   * A null from bindLocationScannerRepository becomes a NullPointerException here.
   */
  public static Locale2 provide(DeviceModule module, Locale2 navigationDestination) {
    return Preconditions.checkNotNullFromProvides(
        module.bindLocationScannerRepository(navigationDestination));
  }
}
