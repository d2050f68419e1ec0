/*
 * Supplies a FieldStateReducer by passing a StringResolver to
 * AddressFlowModule.provideStateProviderDelegate and rejects a null result with
 * NullPointerException. The resolver provider is asked on every get() and nothing is kept here, so
 * any reuse of one reducer depends on the module or on a wrapping provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FieldStateReducerFactory implements Factory<FieldStateReducer> {
  private final AddressFlowModule module;

  private final Provider<StringResolver> stringResolverProvider;

  public FieldStateReducerFactory(AddressFlowModule module,
      Provider<StringResolver> stringResolverProvider) {
    this.module = module;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public FieldStateReducer get() {
    return provideFieldStateReducer(module, stringResolverProvider.get());
  }

  public static FieldStateReducerFactory create(AddressFlowModule module,
      Provider<StringResolver> stringResolverProvider) {
    return new FieldStateReducerFactory(module, stringResolverProvider);
  }

  public static FieldStateReducer provideFieldStateReducer(AddressFlowModule module,
      StringResolver stringResolver) {
    return Preconditions.checkNotNullFromProvides(module.provideStateProviderDelegate(stringResolver));
  }
}
