/*
 * get() forwards to the static provideKycMainRepository, which callers holding only a KycModule2
 * can also use. A null from the module throws NullPointerException instead of reaching the caller.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the KycFlowConfig from KycModule2 with no inputs. Each get() asks the module again.
 */
public final class KycMainRepositoryFactory implements Factory<KycFlowConfig> {
  /**
   * The factory's only state, set once in the constructor.
   */
  private final KycModule2 module;

  public KycMainRepositoryFactory(KycModule2 module) {
    this.module = module;
  }

  @Override
  public KycFlowConfig get() {
    return provideKycMainRepository(module);
  }

  /**
   * Holds a module, so create() makes a new factory on each call instead of sharing one instance.
   */
  public static KycMainRepositoryFactory create(KycModule2 module) {
    return new KycMainRepositoryFactory(module);
  }

  public static KycFlowConfig provideKycMainRepository(KycModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideKycMainRepository());
  }
}
