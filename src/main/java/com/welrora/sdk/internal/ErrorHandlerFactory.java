/*
 * Lets Dagger obtain the VerificationError ErrorHandler from ComposerModule. get() reads the click
 * handler, presenter, mapper, analytics and scope providers, in that order. It passes their values
 * with the module to the static provideErrorHandler, which hands them to the module's
 * provideErrorHandler. create() builds the factory without reading any provider, and the static
 * method serves callers that already hold all five values.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the selfie scanner's ErrorHandler from ComposerModule.provideErrorHandler. Every get()
 * resolves the five inputs again.
 */
public final class ErrorHandlerFactory implements Factory<ErrorHandler<VerificationError>> {
  private final ComposerModule module;

  /**
   * Shares the VerificationError type with the mapper and the produced handler, so all three agree
   * on the error type they work with.
   */
  private final Provider<ErrorPopupClickHandler<VerificationError>> clicksHandlerProvider;

  private final Provider<ErrorPopupPresenter> presenterProvider;

  private final Provider<ErrorMapper<VerificationError>> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The scope is passed to the module untouched; nothing in this class launches or cancels work in
   * it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only stores the arguments; nothing is checked or resolved until get() runs.
   */
  public ErrorHandlerFactory(ComposerModule module,
      Provider<ErrorPopupClickHandler<VerificationError>> clicksHandlerProvider,
      Provider<ErrorPopupPresenter> presenterProvider,
      Provider<ErrorMapper<VerificationError>> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.clicksHandlerProvider = clicksHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ErrorHandler<VerificationError> get() {
    // Java evaluates the arguments left to right, so any side effect of the providers happens in
    // field order.
    return provideErrorHandler(module, clicksHandlerProvider.get(), presenterProvider.get(), mapperProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  public static ErrorHandlerFactory create(ComposerModule module,
      Provider<ErrorPopupClickHandler<VerificationError>> clicksHandlerProvider,
      Provider<ErrorPopupPresenter> presenterProvider,
      Provider<ErrorMapper<VerificationError>> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ErrorHandlerFactory(module, clicksHandlerProvider, presenterProvider, mapperProvider, analyticsProvider, scopeProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static ErrorHandler<VerificationError> provideErrorHandler(ComposerModule instance,
      ErrorPopupClickHandler<VerificationError> clicksHandler, ErrorPopupPresenter presenter,
      ErrorMapper<VerificationError> mapper, Analytics analytics, CoroutineScope scope) {
    // Only the module's return value is checked; the arguments pass through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(clicksHandler, presenter, mapper, analytics, scope));
  }
}
