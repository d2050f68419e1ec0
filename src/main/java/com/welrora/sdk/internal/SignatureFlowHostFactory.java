/*
 * Produces a SignatureFlowHost by passing an Address and a list of CountryItem to
 * AddressFlowModule.provideAddressFlowRepository, reading both from providers on each get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SignatureFlowHostFactory implements Factory<SignatureFlowHost> {
  private final AddressFlowModule module;

  /**
   * Uses the fully qualified com.welrora.kyc.Address type, because that type lies outside this
   * package and this file does not import it.
   */
  private final Provider<com.welrora.kyc.Address> addressProvider;

  private final Provider<List<CountryItem>> listProvider;

  public SignatureFlowHostFactory(AddressFlowModule module,
      Provider<com.welrora.kyc.Address> addressProvider,
      Provider<List<CountryItem>> listProvider) {
    this.module = module;
    this.addressProvider = addressProvider;
    this.listProvider = listProvider;
  }

  @Override
  public SignatureFlowHost get() {
    return provide(module, addressProvider.get(), listProvider.get());
  }

  public static SignatureFlowHostFactory create(AddressFlowModule module,
      Provider<com.welrora.kyc.Address> addressProvider,
      Provider<List<CountryItem>> listProvider) {
    return new SignatureFlowHostFactory(module, addressProvider, listProvider);
  }

  /**
   * The parameters named addressProvider and listProvider hold resolved values, not providers;
   * this method neither copies the list nor checks it for emptiness before handing it to the
   * module.
   */
  public static SignatureFlowHost provide(AddressFlowModule module,
      com.welrora.kyc.Address addressProvider, List<CountryItem> listProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAddressFlowRepository(addressProvider, listProvider));
  }
}
