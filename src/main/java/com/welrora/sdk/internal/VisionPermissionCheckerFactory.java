/*
 * Supplies a Validatable2 by passing an Android Context to
 * QesFlowModule.provideVisionPermissionChecker. get() resolves the Context on every call and goes
 * through the static provideVisionPermissionChecker, which throws NullPointerException if the
 * module returns null. The factory keeps no instance.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisionPermissionCheckerFactory implements Factory<Validatable2> {
  private final QesFlowModule module;

  /**
   * Resolved only inside get(), so building the factory needs no Context yet.
   */
  private final Provider<Context> contextProvider;

  public VisionPermissionCheckerFactory(QesFlowModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Validatable2 get() {
    return provideVisionPermissionChecker(module, contextProvider.get());
  }

  public static VisionPermissionCheckerFactory create(QesFlowModule module,
      Provider<Context> contextProvider) {
    return new VisionPermissionCheckerFactory(module, contextProvider);
  }

  public static Validatable2 provideVisionPermissionChecker(QesFlowModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideVisionPermissionChecker(context));
  }
}
