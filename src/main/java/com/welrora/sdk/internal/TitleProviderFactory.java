/*
 * Supplies a TitleProvider from ActivityModule.provideTitleProvider, fed with a SimCountryProvider
 * that get() resolves on every call. The static provideTitleProvider holds the only null check, so
 * a null from the module throws NullPointerException whether the factory or a direct caller
 * reaches it.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TitleProviderFactory implements Factory<TitleProvider> {
  private final ActivityModule module;

  private final Provider<SimCountryProvider> simCountryProviderProvider;

  public TitleProviderFactory(ActivityModule module,
      Provider<SimCountryProvider> simCountryProviderProvider) {
    this.module = module;
    this.simCountryProviderProvider = simCountryProviderProvider;
  }

  @Override
  public TitleProvider get() {
    // No caching; every call builds a new result.
    return provideTitleProvider(module, simCountryProviderProvider.get());
  }

  public static TitleProviderFactory create(ActivityModule module,
      Provider<SimCountryProvider> simCountryProviderProvider) {
    return new TitleProviderFactory(module, simCountryProviderProvider);
  }

  public static TitleProvider provideTitleProvider(ActivityModule module,
      SimCountryProvider simCountryProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideTitleProvider(simCountryProvider));
  }
}
