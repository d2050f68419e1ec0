/*
 * Produces an OrcaErrorHandler from a ResultCallback2 through ErrorPopupModule2. Its output type
 * matches the click handler that ProvideOrcaErrorPopupControllerFactory consumes, so this factory
 * can feed that one's clickHandlerProvider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOrcaErrorHandlerFactory implements Factory<OrcaErrorHandler> {
  private final ErrorPopupModule2 module;

  private final Provider<ResultCallback2> resultCallbackProvider;

  public ProvideOrcaErrorHandlerFactory(ErrorPopupModule2 module, Provider<ResultCallback2> resultCallbackProvider) {
    this.module = module;
    this.resultCallbackProvider = resultCallbackProvider;
  }

  @Override
  public OrcaErrorHandler get() {
    // The ResultCallback2 is resolved from its provider on each call, and nothing is cached, so a
    // new handler may be built every time.
    return provideOrcaErrorHandler(module, resultCallbackProvider.get());
  }

  public static ProvideOrcaErrorHandlerFactory create(ErrorPopupModule2 module,
      Provider<ResultCallback2> resultCallbackProvider) {
    return new ProvideOrcaErrorHandlerFactory(module, resultCallbackProvider);
  }

  public static OrcaErrorHandler provideOrcaErrorHandler(ErrorPopupModule2 instance, ResultCallback2 resultCallback) {
    // Delegates to the module's provideOrcaErrorHandler. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrcaErrorHandler(resultCallback));
  }
}
