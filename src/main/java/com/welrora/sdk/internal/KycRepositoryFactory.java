/*
 * Built through create(...) or the constructor around a KycModule2. The static
 * provideKycRepository lets a caller that already holds the module skip the factory, and both
 * paths share one null check, which throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FlavorProvider from KycModule2 with no inputs. Each get() asks the module again.
 */
public final class KycRepositoryFactory implements Factory<FlavorProvider> {
  private final KycModule2 module;

  public KycRepositoryFactory(KycModule2 module) {
    this.module = module;
  }

  @Override
  public FlavorProvider get() {
    return provideKycRepository(module);
  }

  public static KycRepositoryFactory create(KycModule2 module) {
    return new KycRepositoryFactory(module);
  }

  public static FlavorProvider provideKycRepository(KycModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideKycRepository());
  }
}
