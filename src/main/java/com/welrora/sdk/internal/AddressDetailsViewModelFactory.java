/*
 * Supplies an AddressDetailsViewModel from AddressFlowModule.provideAddressFlowCoordinator, fed
 * with a SignatureFlowHost, a NavigationListener, an AddressEventHandler and a CoroutineScope.
 * get() resolves all four providers on every call and passes them through the static provide
 * method. That method can also be called directly with ready instances. The factory keeps no
 * instance of its own.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddressDetailsViewModelFactory implements Factory<AddressDetailsViewModel> {
  private final AddressFlowModule module;

  private final Provider<SignatureFlowHost> signatureFlowHostProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AddressEventHandler> addressEventHandlerProvider;

  /**
   * Handed to the module unchanged; the lifetime of the scope is set by whoever supplies this
   * provider, not by this factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public AddressDetailsViewModelFactory(AddressFlowModule module,
      Provider<SignatureFlowHost> signatureFlowHostProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AddressEventHandler> addressEventHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.signatureFlowHostProvider = signatureFlowHostProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.addressEventHandlerProvider = addressEventHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AddressDetailsViewModel get() {
    // The four providers are resolved left to right on each call, so unscoped providers give fresh
    // objects for every view model.
    return provideAddressDetailsViewModel(module, signatureFlowHostProvider.get(), navigationListenerProvider.get(), addressEventHandlerProvider.get(), scopeProvider.get());
  }

  public static AddressDetailsViewModelFactory create(AddressFlowModule module,
      Provider<SignatureFlowHost> signatureFlowHostProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AddressEventHandler> addressEventHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new AddressDetailsViewModelFactory(module, signatureFlowHostProvider, navigationListenerProvider, addressEventHandlerProvider, scopeProvider);
  }

  public static AddressDetailsViewModel provideAddressDetailsViewModel(AddressFlowModule module,
      SignatureFlowHost signatureFlowHost, NavigationListener navigationListener,
      AddressEventHandler addressEventHandler, CoroutineScope scope) {
    // A null from provideAddressFlowCoordinator fails here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAddressFlowCoordinator(signatureFlowHost, navigationListener, addressEventHandler, scope));
  }
}
