/*
 * Supplies the module's ActivityResultRegistry, either per get() call through the held module or
 * directly through the static method. A null result becomes a NullPointerException.
 */
package com.welrora.nfc.internal;

import androidx.activity.result.ActivityResultRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityResultRegistryFactory implements Factory<ActivityResultRegistry> {
  private final NfcModule module;

  public ProvideActivityResultRegistryFactory(NfcModule module) {
    this.module = module;
  }

  public static ActivityResultRegistry provideActivityResultRegistry(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultRegistry());
  }

  @Override
  public ActivityResultRegistry get() {
    return provideActivityResultRegistry(module);
  }
}
