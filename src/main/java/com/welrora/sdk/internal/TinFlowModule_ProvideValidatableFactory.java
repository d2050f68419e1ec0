/*
 * Supplies a Validatable2 by passing a Context from its provider to
 * TinFlowModule.providePermissionChecker. The context is resolved on each get().
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TinFlowModule_ProvideValidatableFactory implements Factory<Validatable2> {
  private final TinFlowModule tinFlowModule;

  private final Provider<Context> contextProvider;

  public TinFlowModule_ProvideValidatableFactory(TinFlowModule tinFlowModule, Provider<Context> contextProvider) {
    this.tinFlowModule = tinFlowModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public Validatable2 get() {
    // Whether the context is shared between results depends on the provider. DaggerAppComponent2
    // caches its context per activity component.
    return provideValidatable(tinFlowModule, contextProvider.get());
  }

  public static TinFlowModule_ProvideValidatableFactory create(TinFlowModule tinFlowModule,
      Provider<Context> contextProvider) {
    return new TinFlowModule_ProvideValidatableFactory(tinFlowModule, contextProvider);
  }

  public static Validatable2 provideValidatable(TinFlowModule tinFlowModule,
      Context context) {
    // The module method is named providePermissionChecker, and its result is returned as the
    // Validatable2. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(tinFlowModule.providePermissionChecker(context));
  }
}
