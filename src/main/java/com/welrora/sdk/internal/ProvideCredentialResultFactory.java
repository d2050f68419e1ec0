package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SignatureService from CredentialModule, built with a ProductRequestService.
 */
public final class ProvideCredentialResultFactory implements Factory<SignatureService> {
  private final CredentialModule module;

  private final Provider<ProductRequestService> networkServiceProvider;

  public ProvideCredentialResultFactory(CredentialModule module, Provider<ProductRequestService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SignatureService get() {
    // The ProductRequestService is resolved on every call, so whether it is shared depends on how that
    // provider is scoped.
    return provideCredentialResult(module, networkServiceProvider.get());
  }

  public static ProvideCredentialResultFactory create(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider) {
    return new ProvideCredentialResultFactory(module, networkServiceProvider);
  }

  public static SignatureService provideCredentialResult(CredentialModule instance, ProductRequestService networkService) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialResult(networkService));
  }
}
