/*
 * Produces a FieldStateReducer by giving a StringResolver to
 * KycModule.provideStateProviderDelegate. get() resolves the StringResolver on each call and
 * delegates to the static method, which turns a null reducer into NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStateProviderDelegateFactory implements Factory<FieldStateReducer> {
  private final KycModule module;

  private final Provider<StringResolver> stringResolverProvider;

  public ProvideStateProviderDelegateFactory(KycModule module, Provider<StringResolver> stringResolverProvider) {
    this.module = module;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public FieldStateReducer get() {
    // The resolver is fetched before the module is called. Nothing is cached, so repeated calls
    // may return distinct reducers.
    return provideStateProviderDelegate(module, stringResolverProvider.get());
  }

  public static ProvideStateProviderDelegateFactory create(KycModule module,
      Provider<StringResolver> stringResolverProvider) {
    return new ProvideStateProviderDelegateFactory(module, stringResolverProvider);
  }

  public static FieldStateReducer provideStateProviderDelegate(KycModule instance, StringResolver stringResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateProviderDelegate(stringResolver));
  }
}
