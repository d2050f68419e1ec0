/*
 * Supplies the List of CountryNetworkModel returned by KycModule2.provideSupportedCountries; a
 * null list throws NullPointerException, while an empty list is returned as it is. Each get()
 * calls the module again.
 */
package com.welrora.sdk.internal;

import com.welrora.core.CountryNetworkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CountryNetworkListFactory implements Factory<List<CountryNetworkModel>> {
  private final KycModule2 module;

  public CountryNetworkListFactory(KycModule2 module) {
    this.module = module;
  }

  public static List<CountryNetworkModel> provideCountryNetworks(KycModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedCountries());
  }

  @Override
  public List<CountryNetworkModel> get() {
    return provideCountryNetworks(module);
  }

  public static CountryNetworkListFactory create(KycModule2 module) {
    return new CountryNetworkListFactory(module);
  }
}
