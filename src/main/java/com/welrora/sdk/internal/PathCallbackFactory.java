/*
 * Provides a PathCallback by handing an Android Context, fetched from its provider on each get, to
 * QesFlowModule.provideFileSharer.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PathCallbackFactory implements Factory<PathCallback> {
  private final QesFlowModule module;

  /**
   * Not resolved at construction, so the Context is only requested when get runs.
   */
  private final Provider<Context> contextProvider;

  public PathCallbackFactory(QesFlowModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PathCallback get() {
    return providePathCallback(module, contextProvider.get());
  }

  public static PathCallbackFactory create(QesFlowModule module, Provider<Context> contextProvider) {
    return new PathCallbackFactory(module, contextProvider);
  }

  public static PathCallback providePathCallback(QesFlowModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileSharer(context));
  }
}
