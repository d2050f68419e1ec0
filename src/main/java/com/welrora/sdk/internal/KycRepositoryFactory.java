package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies KycRepository from KycModule2 with no inputs. Each get() asks the module again.
 */
public final class KycRepositoryFactory implements Factory<KycRepository> {
  private final KycModule2 module;

  public KycRepositoryFactory(KycModule2 module) {
    this.module = module;
  }

  @Override
  public KycRepository get() {
    return provideKycRepository(module);
  }

  public static KycRepositoryFactory create(KycModule2 module) {
    return new KycRepositoryFactory(module);
  }

  public static KycRepository provideKycRepository(KycModule2 module) {
    // A null repository becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideKycRepository());
  }
}
