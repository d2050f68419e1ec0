/*
 * Builds an ErrorHandler for OrcaError from an OrcaErrorHandler, a DataSource, an
 * ErrorPopupPresenter, Analytics and a CoroutineScope. get() resolves the five Providers on each
 * call. The static method hands the values to ErrorPopupModule2.provideOrcaErrorPopupPresenter,
 * the module method that builds the handler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideOrcaErrorPopupControllerFactory implements Factory<ErrorHandler<OrcaError>> {
  private final ErrorPopupModule2 module;

  private final Provider<OrcaErrorHandler> clickHandlerProvider;

  private final Provider<DataSource> dataSourceProvider;

  private final Provider<ErrorPopupPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ProvideOrcaErrorPopupControllerFactory(ErrorPopupModule2 module, Provider<OrcaErrorHandler> clickHandlerProvider,
      Provider<DataSource> dataSourceProvider, Provider<ErrorPopupPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.clickHandlerProvider = clickHandlerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ErrorHandler<OrcaError> get() {
    // Resolution follows parameter order, click handler first and scope last. An exception from
    // one provider stops the later ones and the module call.
    return provideOrcaErrorPopupController(module, clickHandlerProvider.get(), dataSourceProvider.get(), presenterProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  public static ProvideOrcaErrorPopupControllerFactory create(ErrorPopupModule2 module,
      Provider<OrcaErrorHandler> clickHandlerProvider, Provider<DataSource> dataSourceProvider,
      Provider<ErrorPopupPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ProvideOrcaErrorPopupControllerFactory(module, clickHandlerProvider, dataSourceProvider, presenterProvider, analyticsProvider, scopeProvider);
  }

  public static ErrorHandler<OrcaError> provideOrcaErrorPopupController(ErrorPopupModule2 instance,
      OrcaErrorHandler errorClicksHandler, DataSource dataSource, ErrorPopupPresenter presenter,
      Analytics analytics, CoroutineScope scope) {
    // Compared with the CaptureFailure controller, this one takes a DataSource where that one
    // takes an ErrorMapper. A null handler from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrcaErrorPopupPresenter(errorClicksHandler, dataSource, presenter, analytics, scope));
  }
}
