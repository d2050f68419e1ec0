/*
 * Supplies a Validatable2 by passing an Android Context, taken from its provider at each get, to
 * FlowModule.providePermissionChecker.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionCheckerFactory implements Factory<Validatable2> {
  private final FlowModule module;

  /**
   * Stored unresolved; the Context is fetched again on every get.
   */
  private final Provider<Context> contextProvider;

  public PermissionCheckerFactory(FlowModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Validatable2 get() {
    return providePermissionChecker(module, contextProvider.get());
  }

  public static PermissionCheckerFactory create(FlowModule module, Provider<Context> contextProvider) {
    return new PermissionCheckerFactory(module, contextProvider);
  }

  public static Validatable2 providePermissionChecker(FlowModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // result is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionChecker(context));
  }
}
