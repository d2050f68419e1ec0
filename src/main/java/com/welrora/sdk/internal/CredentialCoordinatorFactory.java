/*
 * Supplies a Coordinator that CredentialModule.provideCoordinator builds from a
 * ProductRequestService and a Cache. get() resolves both providers on each call, the network
 * service first, and then passes them to the static method, which throws NullPointerException if
 * the module returns null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialCoordinatorFactory implements Factory<Coordinator> {
  private final CredentialModule module;

  private final Provider<ProductRequestService> networkServiceProvider;

  private final Provider<Cache> cacheProvider;

  public CredentialCoordinatorFactory(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Coordinator get() {
    return provideCoordinator(module, networkServiceProvider.get(), cacheProvider.get());
  }

  public static CredentialCoordinatorFactory create(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider, Provider<Cache> cacheProvider) {
    return new CredentialCoordinatorFactory(module, networkServiceProvider, cacheProvider);
  }

  /**
   * Takes the same two inputs as CredentialDocumentSignerFactory.provideDocumentSigner; only the
   * module method that is called differs.
   */
  public static Coordinator provideCoordinator(CredentialModule module,
      ProductRequestService networkService, Cache cache) {
    return Preconditions.checkNotNullFromProvides(module.provideCoordinator(networkService, cache));
  }
}
