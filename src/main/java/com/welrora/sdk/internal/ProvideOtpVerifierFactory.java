/*
 * Supplies an OtpVerifier built by CredentialModule from a ProductRequestService and a Cache, each
 * taken from its own provider. create() stores the providers, and every get() resolves both again
 * before calling the module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOtpVerifierFactory implements Factory<OtpVerifier> {
  private final CredentialModule credentialModule;

  private final Provider<ProductRequestService> productRequestServiceProvider;

  /**
   * Holds the Cache passed second to the module. If this provider caches its value, all verifiers
   * from this factory share one Cache.
   */
  private final Provider<Cache> cacheProvider;

  public ProvideOtpVerifierFactory(CredentialModule credentialModule,
      Provider<ProductRequestService> productRequestServiceProvider,
      Provider<Cache> cacheProvider) {
    this.credentialModule = credentialModule;
    this.productRequestServiceProvider = productRequestServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OtpVerifier get() {
    // Resolves the service first and the cache second. If the service provider throws, the cache
    // provider is never called.
    return provideOtpVerifier(credentialModule, productRequestServiceProvider.get(), cacheProvider.get());
  }

  public static ProvideOtpVerifierFactory create(CredentialModule credentialModule,
      Provider<ProductRequestService> productRequestServiceProvider,
      Provider<Cache> cacheProvider) {
    return new ProvideOtpVerifierFactory(credentialModule, productRequestServiceProvider, cacheProvider);
  }

  public static OtpVerifier provideOtpVerifier(CredentialModule credentialModule,
      ProductRequestService productRequestService, Cache cache) {
    // A null verifier from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(credentialModule.provideOtpVerifier(productRequestService, cache));
  }
}
