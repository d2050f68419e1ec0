/*
 * Supplies the Android Context exposed by ActivityModule.provideContext, asking the module again
 * on each get(); DaggerComponent wraps it in DoubleCheck, so one activity component holds a single
 * Context.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
