/*
 * Holds the module and a provider of the network service. get() passes a freshly resolved service
 * to the static provide, which calls the module and rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SignatureRepository through CredentialModule; the network service is fetched on every
 * get().
 */
public final class SignatureRepositoryFactory implements Factory<SignatureRepository> {
  private final CredentialModule module;

  private final Provider<ProductRequestService> networkServiceProvider;

  public SignatureRepositoryFactory(CredentialModule module, Provider<ProductRequestService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SignatureRepository get() {
    return provide(module, networkServiceProvider.get());
  }

  /**
   * create and provide are static, so a repository can be built from a module and a service
   * without constructing the factory.
   */
  public static SignatureRepositoryFactory create(CredentialModule module, Provider<ProductRequestService> networkServiceProvider) {
    return new SignatureRepositoryFactory(module, networkServiceProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static SignatureRepository provide(CredentialModule module, ProductRequestService networkService) {
    return Preconditions.checkNotNullFromProvides(module.provideSignatureRepository(networkService));
  }
}
