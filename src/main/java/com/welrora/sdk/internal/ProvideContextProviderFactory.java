/*
 * Produces a Validatable2 by passing an Android Context to DocumentModule2.provideContextProvider.
 * On each call, get() resolves the Context from its provider first and then asks the module.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContextProviderFactory implements Factory<Validatable2> {
  private final DocumentModule2 module;

  private final Provider<Context> contextProvider;

  public ProvideContextProviderFactory(DocumentModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Validatable2 get() {
    return provideContextProvider(module, contextProvider.get());
  }

  public static ProvideContextProviderFactory create(DocumentModule2 module, Provider<Context> contextProvider) {
    return new ProvideContextProviderFactory(module, contextProvider);
  }

  public static Validatable2 provideContextProvider(DocumentModule2 instance, Context context) {
    // A null from the module becomes a NullPointerException here, so callers of get() do not
    // receive a null Validatable2.
    return Preconditions.checkNotNullFromProvides(instance.provideContextProvider(context));
  }
}
