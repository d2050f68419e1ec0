/*
 * Supplies the AccountStore by handing a SelfieMainRepository to
 * AccountStoreModule.provideAccountStore. create wraps a module and a repository provider for
 * reuse. The static method serves callers that already hold a repository.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAccountStoreFactory implements Factory<AccountStore> {
  private final AccountStoreModule module;

  private final Provider<SelfieMainRepository> repositoryProvider;

  public ProvideAccountStoreFactory(AccountStoreModule module, Provider<SelfieMainRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountStore get() {
    // Nothing is cached here: each get() asks the repository provider and the module again, and a
    // null store throws NullPointerException.
    return provideAccountStore(module, repositoryProvider.get());
  }

  public static ProvideAccountStoreFactory create(AccountStoreModule module,
      Provider<SelfieMainRepository> repositoryProvider) {
    return new ProvideAccountStoreFactory(module, repositoryProvider);
  }

  public static AccountStore provideAccountStore(AccountStoreModule instance, SelfieMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStore(repository));
  }
}
