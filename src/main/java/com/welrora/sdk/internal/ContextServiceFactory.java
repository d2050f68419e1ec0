/*
 * Produces a SignatureDetailsSource by handing a Context to
 * InitialStateModule.provideSignatureDetailsSource. The Context is pulled from its provider on
 * every get(), so any caching comes from that provider or from a caller that wraps this factory.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<SignatureDetailsSource> {
  private final InitialStateModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(InitialStateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignatureDetailsSource get() {
    // Each call reaches the module afresh, so two calls can yield two different sources unless the
    // module returns a shared one.
    return provide(module, contextProvider.get());
  }

  public static ContextServiceFactory create(InitialStateModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if provideSignatureDetailsSource returns null.
   */
  public static SignatureDetailsSource provide(InitialStateModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSignatureDetailsSource(context));
  }
}
