/*
 * Produces a Validatable2 from an Android Context through AccountStoreModule.provideValidatable.
 * ProvideContextProviderFactory yields the same result type through DocumentModule2.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideValidatableFactory implements Factory<Validatable2> {
  private final AccountStoreModule module;

  private final Provider<Context> contextProvider;

  public ProvideValidatableFactory(AccountStoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Validatable2 get() {
    // The Context is resolved on each call and nothing is cached. A null from the module throws
    // NullPointerException.
    return provideValidatable(module, contextProvider.get());
  }

  public static ProvideValidatableFactory create(AccountStoreModule module, Provider<Context> contextProvider) {
    return new ProvideValidatableFactory(module, contextProvider);
  }

  public static Validatable2 provideValidatable(AccountStoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidatable(context));
  }
}
