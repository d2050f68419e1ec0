/*
 * Supplies a DocumentSigner from CredentialModule.provideDocumentSigner, built from the same
 * ProductRequestService and Cache inputs that CredentialCoordinatorFactory uses for its
 * Coordinator. Both providers are resolved again on each get(), and a null result from the module
 * throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialDocumentSignerFactory implements Factory<DocumentSigner> {
  private final CredentialModule module;

  private final Provider<ProductRequestService> networkServiceProvider;

  private final Provider<Cache> cacheProvider;

  public CredentialDocumentSignerFactory(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DocumentSigner get() {
    // This factory keeps no instance, so whether the signer and the coordinator share one service
    // or cache depends only on the providers passed in.
    return provideDocumentSigner(module, networkServiceProvider.get(), cacheProvider.get());
  }

  public static CredentialDocumentSignerFactory create(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider, Provider<Cache> cacheProvider) {
    return new CredentialDocumentSignerFactory(module, networkServiceProvider, cacheProvider);
  }

  public static DocumentSigner provideDocumentSigner(CredentialModule module,
      ProductRequestService networkService, Cache cache) {
    return Preconditions.checkNotNullFromProvides(module.provideDocumentSigner(networkService, cache));
  }
}
