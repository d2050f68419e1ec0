package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CredentialResult from CredentialModule, built with a NetworkService.
 */
public final class ProvideCredentialResultFactory implements Factory<CredentialResult> {
  private final CredentialModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public ProvideCredentialResultFactory(CredentialModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public CredentialResult get() {
    // The NetworkService is resolved on every call, so whether it is shared depends on how that
    // provider is scoped.
    return provideCredentialResult(module, networkServiceProvider.get());
  }

  public static ProvideCredentialResultFactory create(CredentialModule module,
      Provider<NetworkService> networkServiceProvider) {
    return new ProvideCredentialResultFactory(module, networkServiceProvider);
  }

  public static CredentialResult provideCredentialResult(CredentialModule instance, NetworkService networkService) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialResult(networkService));
  }
}
