/*
 * Builds a CountryValidator by passing a list of CountryNetworkModel values and a Kotlin Function0
 * that yields Resources to SdkModule.provideSupportedCountriesSource. Both come from providers
 * stored at construction and are fetched again on every get.
 */
package com.welrora.sdk.internal;

import android.content.res.Resources;

import com.welrora.core.CountryNetworkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class SettingsFactory implements Factory<CountryValidator> {
  private final SdkModule module;

  private final Provider<List<CountryNetworkModel>> networksProvider;

  /**
   * Holds a Function0 rather than Resources itself, so the module receives a function it can
   * invoke to get Resources.
   */
  private final Provider<Function0<Resources>> resourcesProvider;

  public SettingsFactory(SdkModule module,
      Provider<List<CountryNetworkModel>> networksProvider,
      Provider<Function0<Resources>> resourcesProvider) {
    this.module = module;
    this.networksProvider = networksProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CountryValidator get() {
    // The networks provider is asked before the resources provider.
    return provideCountryValidator(module, networksProvider.get(), resourcesProvider.get());
  }

  public static SettingsFactory create(SdkModule module,
      Provider<List<CountryNetworkModel>> networksProvider,
      Provider<Function0<Resources>> resourcesProvider) {
    return new SettingsFactory(module, networksProvider, resourcesProvider);
  }

  public static CountryValidator provideCountryValidator(SdkModule instance, List<CountryNetworkModel> networks,
      Function0<Resources> resources) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedCountriesSource(networks, resources));
  }
}
