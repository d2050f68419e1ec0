/*
 * Takes no inputs beyond the CcrModule. The static provideNfcSession calls the module's
 * provideNfcSession and throws NullPointerException on a null FlavorProvider. create is the
 * shortcut for building the factory around a module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FlavorProvider from CcrModule, calling the module on every get().
 */
public final class ProvideNfcSessionFactory implements Factory<FlavorProvider> {
  private final CcrModule module;

  public ProvideNfcSessionFactory(CcrModule module) {
    this.module = module;
  }

  @Override
  public FlavorProvider get() {
    return provideNfcSession(module);
  }

  public static ProvideNfcSessionFactory create(CcrModule module) {
    return new ProvideNfcSessionFactory(module);
  }

  public static FlavorProvider provideNfcSession(CcrModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNfcSession());
  }
}
