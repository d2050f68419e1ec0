/*
 * Supplies a CountryComparator by handing SdkModule a Function0 that yields Android Resources. The
 * module's provideCountriesComparator builds the result, and the static proxy rejects null.
 */
package com.welrora.sdk.internal;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideCountriesComparatorFactory implements Factory<CountryComparator> {
  private final SdkModule module;

  private final Provider<Function0<Resources>> resourcesFunctionProvider;

  public ProvideCountriesComparatorFactory(SdkModule module,
      Provider<Function0<Resources>> resourcesFunctionProvider) {
    this.module = module;
    this.resourcesFunctionProvider = resourcesFunctionProvider;
  }

  @Override
  public CountryComparator get() {
    // The Function0 itself is passed, not a Resources object. Obtaining Resources is left to
    // whoever invokes that function later, so Resources need not be available when the comparator
    // is injected.
    return proxyProvideCountriesComparator(module, resourcesFunctionProvider.get());
  }

  public static ProvideCountriesComparatorFactory create(SdkModule module,
      Provider<Function0<Resources>> resourcesFunctionProvider) {
    return new ProvideCountriesComparatorFactory(module, resourcesFunctionProvider);
  }

  public static CountryComparator proxyProvideCountriesComparator(SdkModule instance,
      Function0<Resources> function0) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesComparator(function0));
  }
}
