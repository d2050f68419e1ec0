/*
 * Builds an ErrorHandler for CaptureFailure from five parts passed to
 * TinFlowModule.provideErrorPopupController: a click handler, an ErrorPopupPresenter, an
 * ErrorMapper, Analytics and a CoroutineScope. The click handler type matches what
 * ProvideErrorPopupClicksHandlerFactory yields. That factory can therefore feed
 * clickHandlerProvider, chaining the two.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideErrorPopupControllerFactory implements Factory<ErrorHandler<CaptureFailure>> {
  private final TinFlowModule module;

  private final Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandlerProvider;

  private final Provider<ErrorPopupPresenter> presenterProvider;

  private final Provider<ErrorMapper<CaptureFailure>> errorMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ProvideErrorPopupControllerFactory(TinFlowModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandlerProvider,
      Provider<ErrorPopupPresenter> presenterProvider,
      Provider<ErrorMapper<CaptureFailure>> errorMapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.clickHandlerProvider = clickHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ErrorHandler<CaptureFailure> get() {
    // All five providers are called on each get(), in parameter order, before the module runs. If
    // any of them throws, no controller is built and the later providers are not called.
    return provideErrorPopupController(module, clickHandlerProvider.get(), presenterProvider.get(), errorMapperProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  public static ProvideErrorPopupControllerFactory create(TinFlowModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandlerProvider,
      Provider<ErrorPopupPresenter> presenterProvider,
      Provider<ErrorMapper<CaptureFailure>> errorMapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ProvideErrorPopupControllerFactory(module, clickHandlerProvider, presenterProvider, errorMapperProvider, analyticsProvider, scopeProvider);
  }

  public static ErrorHandler<CaptureFailure> provideErrorPopupController(TinFlowModule instance,
      ErrorPopupClickHandler<CaptureFailure> errorClicksHandler, ErrorPopupPresenter presenter,
      ErrorMapper<CaptureFailure> errorMapper, Analytics analytics, CoroutineScope scope) {
    // The arguments go to the module in the order received, and a null controller becomes a
    // NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupController(errorClicksHandler, presenter, errorMapper, analytics, scope));
  }
}
