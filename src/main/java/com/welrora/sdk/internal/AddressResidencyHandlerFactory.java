/*
 * Supplies AddressResidencyHandler instances for dependency injection by delegating to
 * AddressFlowModule.provideAddressFlowViewModel. The instance get() resolves all eight dependency
 * providers at call time and hands them, with the module, to the static
 * provideAddressResidencyHandler, which rejects a null module result. Nothing is cached here: each
 * get() asks every provider again and calls the module again, so whether callers share one handler
 * depends on whatever wraps this factory. create() builds the factory from the module and the
 * providers, in the same way as the constructor.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddressResidencyHandlerFactory implements Factory<AddressResidencyHandler> {
  /**
   * Held directly, not through a Provider, so every get() calls into this same module object.
   */
  private final AddressFlowModule module;

  private final Provider<SignatureFlowHost> signatureFlowHostProvider;

  private final Provider<FieldStateReducer> fieldStateReducerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<AddressAnalytics> addressAnalyticsProvider;

  private final Provider<ItemFilter> itemFilterProvider;

  private final Provider<SuggestionsView> suggestionsViewProvider;

  private final Provider<CountryValidator> countryValidatorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public AddressResidencyHandlerFactory(AddressFlowModule module,
      Provider<SignatureFlowHost> signatureFlowHostProvider,
      Provider<FieldStateReducer> fieldStateReducerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AddressAnalytics> addressAnalyticsProvider, Provider<ItemFilter> itemFilterProvider,
      Provider<SuggestionsView> suggestionsViewProvider,
      Provider<CountryValidator> countryValidatorProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.signatureFlowHostProvider = signatureFlowHostProvider;
    this.fieldStateReducerProvider = fieldStateReducerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.addressAnalyticsProvider = addressAnalyticsProvider;
    this.itemFilterProvider = itemFilterProvider;
    this.suggestionsViewProvider = suggestionsViewProvider;
    this.countryValidatorProvider = countryValidatorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AddressResidencyHandler get() {
    // The provider calls run left to right in argument order on every call; if any provider
    // throws, the later providers are not asked and the module method never runs.
    return provideAddressResidencyHandler(module, signatureFlowHostProvider.get(), fieldStateReducerProvider.get(), navigationListenerProvider.get(), addressAnalyticsProvider.get(), itemFilterProvider.get(), suggestionsViewProvider.get(), countryValidatorProvider.get(), scopeProvider.get());
  }

  public static AddressResidencyHandlerFactory create(AddressFlowModule module,
      Provider<SignatureFlowHost> signatureFlowHostProvider,
      Provider<FieldStateReducer> fieldStateReducerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<AddressAnalytics> addressAnalyticsProvider, Provider<ItemFilter> itemFilterProvider,
      Provider<SuggestionsView> suggestionsViewProvider,
      Provider<CountryValidator> countryValidatorProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new AddressResidencyHandlerFactory(module, signatureFlowHostProvider, fieldStateReducerProvider, navigationListenerProvider, addressAnalyticsProvider, itemFilterProvider, suggestionsViewProvider, countryValidatorProvider, scopeProvider);
  }

  /**
   * Takes concrete dependencies rather than providers and passes them to
   * module.provideAddressFlowViewModel in the same order; checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so callers never receive a null handler.
   */
  public static AddressResidencyHandler provideAddressResidencyHandler(AddressFlowModule module,
      SignatureFlowHost signatureFlowHost, FieldStateReducer fieldStateReducer,
      NavigationListener navigationListener, AddressAnalytics addressAnalytics,
      ItemFilter itemFilter, SuggestionsView suggestionsView, CountryValidator countryValidator,
      CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(module.provideAddressFlowViewModel(signatureFlowHost, fieldStateReducer, navigationListener, addressAnalytics, itemFilter, suggestionsView, countryValidator, scope));
  }
}
