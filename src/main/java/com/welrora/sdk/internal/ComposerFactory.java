/*
 * Builds a ComposerHandle by passing seven dependencies, each fetched from its own Provider, to
 * ComposerModule.provideComposerHandle. The constructor and create only store the module and
 * providers, so no provider is asked for a value until get runs. Each get call queries every
 * provider again and calls the module again, so this factory keeps no instance of its own.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ComposerFactory implements Factory<ComposerHandle> {
  /**
   * The module's provideComposerHandle does the actual construction, and the module is kept for
   * every get call.
   */
  private final ComposerModule module;

  private final Provider<AccountStore> viewModelProvider;

  private final Provider<SelfieScannerContract> stateProvider;

  private final Provider<Validatable2> repositoryProvider;

  private final Provider<ErrorHandler<VerificationError>> flowProvider;

  private final Provider<NavigationListener> storeProvider;

  private final Provider<HandlerHandle> handlerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ComposerFactory(ComposerModule module, Provider<AccountStore> viewModelProvider,
      Provider<SelfieScannerContract> stateProvider, Provider<Validatable2> repositoryProvider,
      Provider<ErrorHandler<VerificationError>> flowProvider,
      Provider<NavigationListener> storeProvider, Provider<HandlerHandle> handlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.flowProvider = flowProvider;
    this.storeProvider = storeProvider;
    this.handlerProvider = handlerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ComposerHandle get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order; if one
    // throws, the later ones are not asked and the module is not called.
    return provideComposerHandle(module, viewModelProvider.get(), stateProvider.get(), repositoryProvider.get(), flowProvider.get(), storeProvider.get(), handlerProvider.get(), scopeProvider.get());
  }

  public static ComposerFactory create(ComposerModule module,
      Provider<AccountStore> viewModelProvider, Provider<SelfieScannerContract> stateProvider,
      Provider<Validatable2> repositoryProvider,
      Provider<ErrorHandler<VerificationError>> flowProvider,
      Provider<NavigationListener> storeProvider, Provider<HandlerHandle> handlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ComposerFactory(module, viewModelProvider, stateProvider, repositoryProvider, flowProvider, storeProvider, handlerProvider, scopeProvider);
  }

  public static ComposerHandle provideComposerHandle(ComposerModule instance, AccountStore viewModel,
      SelfieScannerContract state, Validatable2 repository,
      ErrorHandler<VerificationError> flow, NavigationListener store, HandlerHandle handler,
      CoroutineScope scope) {
    // Throws NullPointerException when the module returns null, instead of passing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideComposerHandle(viewModel, state, repository, flow, store, handler, scope));
  }
}
