/*
 * Supplies an ItemFilter built by SdkModule.provideCountriesFilter from a Function0 that returns
 * Resources. The function is read from its provider in get(), and the module is called through the
 * static proxy.
 */
package com.welrora.sdk.internal;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideCountriesFilterFactory implements Factory<ItemFilter> {
  private final SdkModule module;

  private final Provider<Function0<Resources>> resourcesFunctionProvider;

  public ProvideCountriesFilterFactory(SdkModule module,
      Provider<Function0<Resources>> resourcesFunctionProvider) {
    this.module = module;
    this.resourcesFunctionProvider = resourcesFunctionProvider;
  }

  @Override
  public ItemFilter get() {
    return proxyProvideCountriesFilter(module, resourcesFunctionProvider.get());
  }

  public static ProvideCountriesFilterFactory create(SdkModule module,
      Provider<Function0<Resources>> resourcesFunctionProvider) {
    return new ProvideCountriesFilterFactory(module, resourcesFunctionProvider);
  }

  public static ItemFilter proxyProvideCountriesFilter(SdkModule instance, Function0<Resources> function0) {
    // The function is forwarded without being invoked. A null ItemFilter from the module ends in a
    // NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesFilter(function0));
  }
}
