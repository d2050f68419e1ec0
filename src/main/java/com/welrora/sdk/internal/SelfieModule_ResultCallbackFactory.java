/*
 * Each get calls the module again through the static provideResultCallback, so this factory holds
 * no ResultCallback of its own.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. The callback comes from its provideSelfieStore.
 */
public final class SelfieModule_ResultCallbackFactory implements Factory<ResultCallback> {
  private final SelfieModule module;

  public SelfieModule_ResultCallbackFactory(SelfieModule module) {
    this.module = module;
  }

  @Override
  public ResultCallback get() {
    return provideResultCallback(module);
  }

  public static SelfieModule_ResultCallbackFactory create(SelfieModule module) {
    // Stores the module without calling it.
    return new SelfieModule_ResultCallbackFactory(module);
  }

  public static ResultCallback provideResultCallback(SelfieModule instance) {
    // A null from provideSelfieStore is turned into NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieStore());
  }
}
