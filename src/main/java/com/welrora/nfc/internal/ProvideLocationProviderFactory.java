/*
 * Turns an ActivityResultRegistry into a LocationProvider through
 * NfcModule.provideLocationProvider. Both get() and the static method turn a null result into
 * NullPointerException.
 */
package com.welrora.nfc.internal;

import androidx.activity.result.ActivityResultRegistry;

import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final NfcModule module;

  private final Provider<ActivityResultRegistry> activityResultRegistryProvider;

  public ProvideLocationProviderFactory(NfcModule module,
      Provider<ActivityResultRegistry> activityResultRegistryProvider) {
    this.module = module;
    this.activityResultRegistryProvider = activityResultRegistryProvider;
  }

  @Override
  public LocationProvider get() {
    // In the NFC component the registry comes from ProvideActivityResultRegistryFactory, so a null
    // registry from the module fails there before this module method is reached.
    return provideLocationProvider(module, activityResultRegistryProvider.get());
  }

  public static LocationProvider provideLocationProvider(NfcModule instance,
      ActivityResultRegistry activityResultRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(activityResultRegistry));
  }
}
