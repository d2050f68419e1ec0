/*
 * Supplies an Address by passing a KycFlowConfig taken from its provider to
 * AddressFlowModule.provideAddress. get() asks the provider for the config on every call, and
 * create() builds the factory without resolving anything.
 */
package com.welrora.sdk.internal;

import com.welrora.kyc.Address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAddressFactory implements Factory<Address> {
  private final AddressFlowModule addressFlowModule;

  private final Provider<KycFlowConfig> kycFlowConfigProvider;

  public ProvideAddressFactory(AddressFlowModule addressFlowModule,
      Provider<KycFlowConfig> kycFlowConfigProvider) {
    this.addressFlowModule = addressFlowModule;
    this.kycFlowConfigProvider = kycFlowConfigProvider;
  }

  @Override
  public Address get() {
    return provideAddress(addressFlowModule, kycFlowConfigProvider.get());
  }

  public static ProvideAddressFactory create(AddressFlowModule addressFlowModule,
      Provider<KycFlowConfig> kycFlowConfigProvider) {
    return new ProvideAddressFactory(addressFlowModule, kycFlowConfigProvider);
  }

  public static Address provideAddress(AddressFlowModule addressFlowModule,
      KycFlowConfig kycFlowConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(addressFlowModule.provideAddress(kycFlowConfig));
  }
}
