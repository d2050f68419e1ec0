/*
 * Supplies a ResultCallback from KycModule2.provideScreenRepository, calling the module on each
 * get() without keeping the result; a null from the module throws NullPointerException instead of
 * being returned.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultCallbackFactory implements Factory<ResultCallback> {
  private final KycModule2 module;

  public ResultCallbackFactory(KycModule2 module) {
    this.module = module;
  }

  public static ResultCallback provide(KycModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideScreenRepository());
  }

  @Override
  public ResultCallback get() {
    return provide(module);
  }

  public static ResultCallbackFactory create(KycModule2 module) {
    return new ResultCallbackFactory(module);
  }
}
